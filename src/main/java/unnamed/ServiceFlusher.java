package unnamed;

/** Flushes whatever a service holds pending. */
public interface ServiceFlusher {
    void flushPending();
}
