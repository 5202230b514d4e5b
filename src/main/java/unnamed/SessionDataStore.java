package unnamed;

/**
 * Holds the session state; updateData replaces it with what the update block makes of it.
 */
public final class SessionDataStore {
    private SessionData data = new SessionData(null, null);

    public synchronized Object updateData(SessionUpdateBlock update, Object continuation) {
        data = update.apply(data);
        return data;
    }
}
