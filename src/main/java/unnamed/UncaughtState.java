package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Crash reporting's uncaught-exception state: handling is set while an uncaught exception is being
 * handled, and no non-fatal event is written meanwhile.
 */
public final class UncaughtState {
    public final AtomicBoolean handling = new AtomicBoolean(false);
}
