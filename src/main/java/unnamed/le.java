package unnamed;

/**
 * Runnable that calls a service-task callback; kind 0 calls it with its task.
 */
public final class le implements Runnable {
    public final int kind;
    public final hH callback;
    public final se task;

    public le(int kind, hH callback, se task) {
        this.kind = kind;
        this.callback = callback;
        this.task = task;
    }

    @Override
    public void run() {
        if (kind == 0) {
            callback.a(task);
        }
    }
}
