package unnamed;

/**
 * Crash reporting's disk-write worker, reached under this name by TaskRunnable: a(Runnable) submits
 * like TaskQueue.submit.
 */
public final class Ah extends TaskQueue {
    public final void a(Runnable runnable) {
        submit(runnable);
    }
}
