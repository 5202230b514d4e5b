package unnamed;

/** A service whose pending work is flushed through its flusher. */
public final class ServiceHost {
    public final Flusher flusher;

    public ServiceHost(Flusher flusher) {
        this.flusher = flusher;
    }

    /** Writes out the pending work. */
    public interface Flusher {
        void flush();
    }
}
