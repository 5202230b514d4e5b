package unnamed;

import android.os.Bundle;

/**
 * Logs a crash-reporting analytics event.
 */
public interface EventLogger {
    void logEvent(Bundle bundle);
}
