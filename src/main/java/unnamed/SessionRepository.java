package unnamed;

import kotlin.Unit;

/**
 * The app's sessions: the stored state, the id generator, the session made locally when the store
 * fails, and the publisher.
 */
public final class SessionRepository {
    public final SessionDataStore sessionDataStore = new SessionDataStore();
    public final SessionGenerator sessionGenerator = new SessionGenerator();
    public final Object sessionPublisher = new SessionPublisher();
    public volatile SessionData localSession;

    /** A new session begins when there is none yet. */
    public boolean shouldInitiateNewSession(SessionData data) {
        return data.sessionDetails == null;
    }

    /** Tells the subscribers of the new session; none registers here (see SessionDependencies). */
    public static Object notifySubscribers(SessionRepository repository, String sessionId, NotificationType type, Object continuation) {
        return Unit.INSTANCE;
    }
}
