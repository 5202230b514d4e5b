package unnamed;

import java.util.UUID;

/**
 * Makes session ids.
 */
public final class SessionGenerator {
    /** A new session after the current one (null: none yet), with a new random id. */
    public SessionDetails generateNewSession(SessionDetails current) {
        String id = UUID.randomUUID().toString().replace("-", "");
        return new SessionDetails(id, current == null ? 0 : current.sessionIndex + 1);
    }
}
