package unnamed;

/**
 * The two errors that the km-alerts screen tells apart (KmAlertsState.error): the alerts could not
 * be loaded, or one could not be saved.
 */
public final class MaintenanceErrors {
    public static final Throwable loadError = new IllegalStateException("Km alerts could not be loaded");
    public static final Throwable saveError = new IllegalStateException("Km alert could not be saved");

    private MaintenanceErrors() {
    }
}
