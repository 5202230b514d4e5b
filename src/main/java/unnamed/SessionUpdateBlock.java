package unnamed;

/**
 * The update run when the app comes to the foreground: a new session when the repository says one
 * should begin, else the state unchanged.
 */
public final class SessionUpdateBlock {
    public final SessionRepository repository;
    public final int kind;

    public SessionUpdateBlock(SessionRepository repository, Object continuation, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    public SessionData apply(SessionData current) {
        if (!repository.shouldInitiateNewSession(current)) {
            return current;
        }
        return current.copy(repository.sessionGenerator.generateNewSession(current.sessionDetails), null);
    }
}
