package unnamed;

/**
 * A transport (upload) context: the backend its events go to and their priority.
 */
public final class T7 {
    public final String backendName;
    public final BJ priority;

    public T7(String backendName, BJ priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** The same context with the given priority. */
    public final T7 b(BJ priority) {
        return new T7(backendName, priority);
    }
}
