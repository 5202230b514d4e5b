package unnamed;

/** The session's access token. Logging out writes "" (setValue and setToken do the same). */
public final class Session {
    public final SessionStore store;

    public Session(SessionStore store) {
        this.store = store;
    }

    public void setValue(String token) {
        store.saveAccessToken(token);
    }

    public void setToken(String token) {
        store.saveAccessToken(token);
    }
}
