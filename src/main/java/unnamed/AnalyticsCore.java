package unnamed;

import android.os.Bundle;

/**
 * Connection to an analytics service: logs an event under an origin.
 */
public interface AnalyticsCore {
    void logEvent(String origin, String name, Bundle params);
}
