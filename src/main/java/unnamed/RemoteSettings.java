package unnamed;

/**
 * Sessions settings fetched from the settings server, kept in settingsCache.
 */
public final class RemoteSettings implements SettingsProvider {
    /** Seconds the fetched settings stay valid when the response gives no cache_duration. */
    public static final int defaultCacheDuration = 86400;

    public final SettingsCache settingsCache = new SettingsCache();
    public final TimeProvider timeProvider = new TimeProvider();

    @Override
    public Boolean getSessionEnabled() {
        SessionConfigs configs = settingsCache.configs;
        return configs == null ? null : configs.sessionsEnabled;
    }

    @Override
    public Double getValue() {
        SessionConfigs configs = settingsCache.configs;
        return configs == null ? null : configs.samplingRate;
    }

    /** The settings server is Google's, not reachable here: the cached settings stay. */
    @Override
    public void fetch() {
    }
}
