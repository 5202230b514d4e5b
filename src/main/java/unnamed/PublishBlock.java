package unnamed;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that publishes a new session. Sessions would go to Google's servers, which are not
 * reachable here, so publishing logs the session.
 */
public final class PublishBlock implements Function2<Object, Object, Object> {
    public final SessionPublisher publisher;
    public final SessionDetails session;

    public PublishBlock(SessionPublisher publisher, SessionDetails session, Object continuation) {
        this.publisher = publisher;
        this.session = session;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        Log.d("FirebaseSessions", "Session " + session.sessionId + " (index " + session.sessionIndex + ") not published: no server here");
        return Unit.INSTANCE;
    }
}
