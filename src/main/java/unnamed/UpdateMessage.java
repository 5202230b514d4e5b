package unnamed;

/**
 * A data update waiting for the store's consumer: the transform to apply, the deferred that
 * receives its result, the state it was sent against and the caller's context.
 */
public final class UpdateMessage {
    public final Object transform;
    public final Object ack;
    public final Object lastState;
    public final Object callerContext;

    public UpdateMessage(Object transform, Object ack, Object lastState, Object callerContext) {
        this.transform = transform;
        this.ack = ack;
        this.lastState = lastState;
        this.callerContext = callerContext;
    }
}
