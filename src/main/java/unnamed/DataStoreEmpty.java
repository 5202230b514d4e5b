package unnamed;

/**
 * The final state of a closed data store; nothing is read after it.
 */
public final class DataStoreEmpty extends DataStoreResult {
    public DataStoreEmpty() {
        super(Integer.MAX_VALUE);
    }
}
