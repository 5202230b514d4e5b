package unnamed;

/**
 * Body of a task that blocks until its value is there; what it returns or throws completes the
 * task.
 */
public interface BlockingCall {
    Object call() throws Exception;
}
