package unnamed;

import kotlin.Unit;

/**
 * Handler of a Payload; handle() runs it to the end and never suspends.
 */
public abstract class PayloadHandler {
    public abstract void onPayload(Payload payload);

    public static Object handle(PayloadHandler handler, Payload payload, Object continuation) {
        handler.onPayload(payload);
        return Unit.INSTANCE;
    }
}
