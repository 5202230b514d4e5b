/*
 * Gathers the values of ComponentProvider entries into a concurrent set created on the first get,
 * under a lock on this. A second null check inside the lock makes only one thread create the set.
 * Each provider in pending is asked for its value once, at that moment, and pending is then set to
 * null.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class LazySet implements ComponentProvider
{
    public volatile Set items;
    // Providers recorded before the set is first read
    public volatile Set pending = Collections.newSetFromMap(new ConcurrentHashMap());
    
    public final synchronized void drainPending() {
        Set pending = this.pending;
        Set items = this.items;

        for (Object next : pending) {
            items.add(((ComponentProvider) next).get());
        }
        this.pending = null;
    }

    @Override
    public final Object get() {
        if (this.items == null) {
            synchronized (this) {
                if (this.items == null) {
                    this.items = Collections.newSetFromMap(new ConcurrentHashMap());
                    this.drainPending();
                }
            }
        }
        // A read-only view that still shows later additions to items.
        return Collections.unmodifiableSet(this.items);
    }
}
