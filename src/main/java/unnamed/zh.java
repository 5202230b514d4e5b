package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Crash reporting's uncaught-exception state: e is set while an uncaught exception is being
 * handled, and no non-fatal event is written meanwhile.
 */
public final class zh {
    public final AtomicBoolean e = new AtomicBoolean(false);
}
