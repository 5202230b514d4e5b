package unnamed;

/**
 * Crash reporting's controller: the user metadata, the event store, the uncaught-exception
 * state (none installed here) and the open session.
 */
public final class CrashController {
    public final UserMetadata userMetadata;
    public final NonFatalEventStore eventStore = new NonFatalEventStore();
    public UncaughtState uncaughtState;
    private volatile String sessionId;

    public CrashController(UserMetadata metadata) {
        this.userMetadata = metadata;
    }

    /** Opens the session with the given id; it becomes the current one. */
    public final void openSession(String sessionId, Boolean onDemand) {
        this.sessionId = sessionId;
    }

    /** Sends the stored reports: they cannot leave the device here, so they stay in the event store. */
    public final void sendReports(Object settings, ExecutorHolder executor) {
    }

    /** The current session id, or null while no session is open. */
    public final String currentSessionId() {
        return sessionId;
    }
}
