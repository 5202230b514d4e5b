package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Observes the fragment of a ViewComponentContext and drops the context's inflaters when the
 * fragment is destroyed (kind 6, the only kind).
 */
public final class ContextListener implements LifecycleEventObserver {
    public final int kind;
    public final ViewComponentContext context;

    public ContextListener(int kind, ViewComponentContext context) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            context.baseInflater = null;
            context.inflater = null;
        }
    }
}
