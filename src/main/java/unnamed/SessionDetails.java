package unnamed;

/**
 * One app session: its id and its index among the sessions of this run (0 for the first).
 */
public final class SessionDetails {
    public final String sessionId;
    public final int sessionIndex;

    public SessionDetails(String sessionId, int sessionIndex) {
        this.sessionId = sessionId;
        this.sessionIndex = sessionIndex;
    }
}
