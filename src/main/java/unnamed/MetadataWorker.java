package unnamed;

/**
 * Crash reporting's disk-write worker: the user metadata and the service tasks' callbacks are
 * submitted to it.
 */
public final class MetadataWorker extends TaskQueue {
}
