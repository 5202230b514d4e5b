/*
 * Groups two settings sources and refreshes them together.
 */
package unnamed;

import kotlin.Unit;

/**
 * Sessions settings: the app's local override first, then the remote settings.
 */
public final class SessionsSettings {
    public final SettingsProvider localOverrideSettings;
    public final SettingsProvider remoteSettings;

    public SessionsSettings(SettingsProvider localOverrideSettings, SettingsProvider remoteSettings) {
        this.localOverrideSettings = localOverrideSettings;
        this.remoteSettings = remoteSettings;
    }

    /**
     * Fetches the local override before the remote settings and returns Unit at once without
     * suspending; the continuation is not used.
     */
    public Object updateSettings(Object continuation) {
        localOverrideSettings.fetch();
        remoteSettings.fetch();
        return Unit.INSTANCE;
    }
}
