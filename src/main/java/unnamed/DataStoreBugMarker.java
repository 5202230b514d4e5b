package unnamed;

/**
 * The state of a data store not yet read.
 */
public final class DataStoreBugMarker extends DataStoreResult {
    public static final DataStoreBugMarker MARKER = new DataStoreBugMarker();

    private DataStoreBugMarker() {
        super(-1);
    }
}
