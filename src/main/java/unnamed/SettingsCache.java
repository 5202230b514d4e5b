/*
 * Keeps the newest configs in a volatile field, so reads on other threads see the latest write.
 */
package unnamed;

import kotlin.Unit;

/**
 * The last sessions settings fetched.
 */
public final class SettingsCache {
    public volatile SessionConfigs configs;

    public Object updateConfigs(SessionConfigs configs, Object continuation) {
        this.configs = configs;
        return Unit.INSTANCE;
    }
}
