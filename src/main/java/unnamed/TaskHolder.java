package unnamed;

/**
 * Holder of a task that a queued callable completes.
 */
public class TaskHolder {
    public Object task;
}
