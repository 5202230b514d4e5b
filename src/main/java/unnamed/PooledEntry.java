package unnamed;

/**
 * Mutable entry handed out through a shared pool.
 */
public final class PooledEntry {
    public static final ObjectPool pool = new ObjectPool(20);
    public int count;
    public Node first;
    public Node second;

    /** Reuses a pooled instance when one is free, otherwise creates a new one. */
    public static PooledEntry acquire() {
        PooledEntry pooledEntry = (PooledEntry) pool.acquire();
        // A reused instance is returned with its old field values, so callers set count, first and
        // second themselves.
        return pooledEntry == null ? new PooledEntry() : pooledEntry;
    }
}
