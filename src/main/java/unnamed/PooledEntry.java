package unnamed;

import androidx.core.util.Pools.SimplePool;
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemHolderInfo;

/**
 * Mutable entry handed out through a shared pool.
 */
public final class PooledEntry {
    public static final SimplePool pool = new SimplePool(20);
    public int count;
    public ItemHolderInfo first;
    public ItemHolderInfo second;

    /** Reuses a pooled instance when one is free, otherwise creates a new one. */
    public static PooledEntry acquire() {
        PooledEntry pooledEntry = (PooledEntry) pool.acquire();
        // A reused instance is returned with its old field values, so callers set count, first and
        // second themselves.
        return pooledEntry == null ? new PooledEntry() : pooledEntry;
    }
}
