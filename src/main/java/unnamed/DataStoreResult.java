package unnamed;

/**
 * State of a data store: data, a failed read, final (closed), or not yet read (DataStoreBugMarker).
 * rank is the version of the data the state holds; newer data has a higher rank.
 */
public abstract class DataStoreResult {
    public final int rank;

    protected DataStoreResult(int rank) {
        this.rank = rank;
    }
}
