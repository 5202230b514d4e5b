package unnamed;

/**
 * Callback of a service task, called with the task it belongs to.
 */
public interface ServiceTaskCallback {
    void onTask(ServiceTask task);
}
