package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * A counter (of messages waiting for a consumer); value and count are the same counter.
 */
public final class ValueBox {
    public final AtomicInteger value = new AtomicInteger(0);

    public AtomicInteger getCount() {
        return value;
    }
}
