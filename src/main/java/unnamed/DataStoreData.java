package unnamed;

/**
 * A data store state holding read data.
 */
public final class DataStoreData extends DataStoreResult {
    public final Object value;

    public DataStoreData(Object value, int rank) {
        super(rank);
        this.value = value;
    }
}
