package unnamed;

/**
 * A source of sessions settings; a null value is not set by this source.
 */
public interface SettingsProvider {
    Boolean getSessionEnabled();

    /** The sampling rate. */
    Double getValue();

    /** Brings the settings up to date. */
    void fetch();
}
