package unnamed;

/**
 * Crash reporting's controller: the user metadata (d), the event store (m), the uncaught-exception
 * state (n, none installed here) and the open session.
 */
public final class Mg {
    public final zp d;
    public final aX m = new aX();
    public zh n;
    private volatile String sessionId;

    public Mg(zp metadata) {
        this.d = metadata;
    }

    /** Opens the session with the given id; it becomes the current one. */
    public final void c(String sessionId, Boolean onDemand) {
        this.sessionId = sessionId;
    }

    /** Sends the stored reports: they cannot leave the device here, so they stay in m. */
    public final void sendReports(Object settings, ExecutorHolder executor) {
    }

    /** The current session id, or null while no session is open. */
    public final String e() {
        return sessionId;
    }
}
