/*
 * Wraps one SessionSubscriber in a final reference set at construction.
 */
package unnamed;

/**
 * A registered session subscriber.
 */
public final class SubscriberEntry {
    public final SessionSubscriber subscriber;

    public SubscriberEntry(SessionSubscriber subscriber) {
        this.subscriber = subscriber;
    }
}
