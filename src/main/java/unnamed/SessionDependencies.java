package unnamed;

import java.util.Collections;

/**
 * The SDKs registered as session subscribers. None registers in this app (crash reporting here is
 * a stand-in that does not listen to sessions), so the map is empty.
 */
public final class SessionDependencies {
    private SessionDependencies() {
    }

    public static Object getRegisteredSubscribers(Object continuation) {
        return Collections.emptyMap();
    }
}
