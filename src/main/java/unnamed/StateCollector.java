package unnamed;

/**
 * Holder of a data store's current state.
 */
public interface StateCollector {
    DataStoreResult getState();

    void setState(DataStoreResult newState);
}
