package unnamed;

/**
 * Crash reporting's workers: commonWorker for general work (the user id is set through it; also
 * reached as the Executor executor) and s for writing user metadata.
 */
public final class L4 {
    public final TaskQueue commonWorker = new TaskQueue();
    public final ExecutorHolder executor = new ExecutorHolder(commonWorker);
    public final Ah s = new Ah();
}
