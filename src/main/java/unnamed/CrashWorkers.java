package unnamed;

/**
 * Crash reporting's workers: commonWorker for general work (the user id is set through it; also
 * reached as the Executor executor) and metadataWorker for writing user metadata.
 */
public final class CrashWorkers {
    public final TaskQueue commonWorker = new TaskQueue();
    public final ExecutorHolder executor = new ExecutorHolder(commonWorker);
    public final MetadataWorker metadataWorker = new MetadataWorker();
}
