package unnamed;

/**
 * Stored session state: the current session (null: none yet) and when the app last went to the
 * background (null: not since that session began).
 */
public final class SessionData {
    public final SessionDetails sessionDetails;
    public final Long backgroundTime;

    public SessionData(SessionDetails sessionDetails, Long backgroundTime) {
        this.sessionDetails = sessionDetails;
        this.backgroundTime = backgroundTime;
    }

    public SessionData copy(SessionDetails sessionDetails, Long backgroundTime) {
        return new SessionData(sessionDetails, backgroundTime);
    }
}
