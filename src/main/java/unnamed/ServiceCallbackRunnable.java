package unnamed;

/**
 * Runnable that calls a service-task callback; kind 0 calls it with its task.
 */
public final class ServiceCallbackRunnable implements Runnable {
    public final int kind;
    public final ServiceTaskCallback callback;
    public final ServiceTask task;

    public ServiceCallbackRunnable(int kind, ServiceTaskCallback callback, ServiceTask task) {
        this.kind = kind;
        this.callback = callback;
        this.task = task;
    }

    @Override
    public void run() {
        if (kind == 0) {
            callback.onTask(task);
        }
    }
}
