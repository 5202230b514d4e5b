package unnamed;

/**
 * Start-up of sessions: the settings it checks and the app it listens to.
 */
public final class SessionsInitializer {
    public final SessionsSettings settings;
    public final FirebaseApp firebaseApp;

    public SessionsInitializer(SessionsSettings settings, FirebaseApp firebaseApp) {
        this.settings = settings;
        this.firebaseApp = firebaseApp;
    }
}
