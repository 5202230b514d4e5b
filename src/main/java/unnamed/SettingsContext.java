package unnamed;

/**
 * Clock of crash reporting's settings.
 */
public interface SettingsContext {
    long getCurrentTimeMillis();
}
