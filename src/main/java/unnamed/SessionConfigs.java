package unnamed;

/**
 * Sessions settings fetched from the settings server, with the time (in seconds) they were
 * fetched; a null value was not in the response.
 */
public final class SessionConfigs {
    public final Boolean sessionsEnabled;
    public final Double samplingRate;
    public final Integer sessionTimeoutSeconds;
    public final Integer cacheDurationSeconds;
    public final Long cacheUpdatedTime;

    public SessionConfigs(Boolean sessionsEnabled, Double samplingRate, Integer sessionTimeoutSeconds, Integer cacheDurationSeconds, Long cacheUpdatedTime) {
        this.sessionsEnabled = sessionsEnabled;
        this.samplingRate = samplingRate;
        this.sessionTimeoutSeconds = sessionTimeoutSeconds;
        this.cacheDurationSeconds = cacheDurationSeconds;
        this.cacheUpdatedTime = cacheUpdatedTime;
    }
}
