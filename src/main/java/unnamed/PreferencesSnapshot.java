package unnamed;

import java.util.Map;

/**
 * Stored preferences at one moment, by key (ConfigSource).
 */
public final class PreferencesSnapshot {
    public final Map<ConfigSource, Object> preferenceMap;

    public PreferencesSnapshot(Map<ConfigSource, Object> preferenceMap) {
        this.preferenceMap = preferenceMap;
    }
}
