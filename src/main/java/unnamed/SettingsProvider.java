package unnamed;

/**
 * A source of sessions settings; a null value is not set by this source.
 */
public interface SettingsProvider {
    Boolean getSessionEnabled();
}
