package unnamed;

/**
 * Crash reporting's disk-write worker, reached under this name by TaskRunnable: a(Runnable) submits
 * like TaskQueue.submit.
 */
public final class MetadataWorker extends TaskQueue {
}
