package unnamed;

/**
 * A transport (upload) context: the backend its events go to and their priority.
 */
public final class TransportContext {
    public final String backendName;
    public final TransportPriority priority;

    public TransportContext(String backendName, TransportPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    /** The same context with the given priority. */
    public final TransportContext withPriority(TransportPriority priority) {
        return new TransportContext(backendName, priority);
    }
}
