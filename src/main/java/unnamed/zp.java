package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Crash reporting's user metadata: g holds the user id, marked while the change is not yet
 * persisted; c holds the workers that persist it.
 */
public final class zp {
    public final L4 c;
    public final AtomicMarkableReference<String> g = new AtomicMarkableReference<>(null, false);

    public zp(L4 workers) {
        this.c = workers;
    }
}
