package unnamed;

/**
 * An SDK that listens to app sessions.
 */
public interface SessionSubscriber {
    boolean isDataCollectionEnabled();
}
