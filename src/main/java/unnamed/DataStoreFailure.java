package unnamed;

/**
 * A data store state after a failed read; exception is what the read threw.
 */
public final class DataStoreFailure extends DataStoreResult {
    public final Throwable exception;

    public DataStoreFailure(Throwable exception, int rank) {
        super(rank);
        this.exception = exception;
    }

    public final Throwable getError() {
        return exception;
    }
}
