/*
 * Links one result callback, stored under a key, to the events of a lifecycle owner. On start it
 * registers a b1 of the callback and contract in the registry's map e. It then passes the callback
 * any result already held for the key: first a value parked in map f, then an X0 found in Bundle
 * g. On stop the key leaves e, and on destroy registry.e(key) is called.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActivityResultObserver implements LifecycleEventObserver {
    public final Z0 contract;
    public final K1 callback;
    public final qe registry;
    public final String key;

    public ActivityResultObserver(final qe registry, final String key, final K1 callback, final Z0 contract) {
        this.registry = registry;
        this.key = key;
        this.callback = callback;
        this.contract = contract;
    }

    @Override
    public final void onStateChanged(final LifecycleOwner owner, final Lifecycle.Event event) {
        final Lifecycle.Event onStart = Lifecycle.Event.ON_START;
        final qe registry = this.registry;
        final String key = this.key;
        if (onStart == event) {
            final Map c = registry.e;
            final Bundle g = registry.g;
            final LinkedHashMap f = registry.f;
            c.put(key, new b1(this.callback, this.contract));
            if (f.containsKey(key)) {
                final Object value = f.get(key);
                // The value is removed before the callback runs, so a held value is passed on only
                // once.
                f.remove(key);
                this.callback.b(value);
            }
            final X0 x0 = (X0)Uw.Q(key, g);
            if (x0 != null) {
                g.remove(key);
                final K1 callback = this.callback;
                final int q = x0.q;
                final Intent k = x0.r;
                // The bundle entry is dropped, and a new X0 with the same intent and code is
                // passed on.
                callback.b(new X0(k, q));
            }
        }
        else if (Lifecycle.Event.ON_STOP == event) {
            registry.e.remove(key);
        }
        else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.e(key);
        }
    }
}
