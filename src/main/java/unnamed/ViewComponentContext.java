/*
 * ContextWrapper that supplies its own LayoutInflater. Both constructors add a ContextListener to
 * the fragment's lifecycle. getSystemService clones an inflater into this wrapper on the first
 * "layout_inflater" request and caches it, and every other service name goes to the base context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import java.util.Objects;

public final class ViewComponentContext extends ContextWrapper {
    public LayoutInflater baseInflater;
    public LayoutInflater inflater;

    public ViewComponentContext(Context context, Fragment fragment) {
        super(Objects.requireNonNull(context));
        ContextListener listener = new ContextListener(6, this);
        // Left null so that getSystemService fetches the base inflater from the wrapped context on
        // first use.
        this.baseInflater = null;
        fragment.getClass();
        fragment.getLifecycle().addObserver(listener);
    }

    public ViewComponentContext(LayoutInflater inflater, Fragment fragment) {

        super(Objects.requireNonNull(inflater.getContext()));
        ContextListener listener = new ContextListener(6, this);
        // The given inflater is the one later cloned, so its settings carry over into the
        // wrapper's inflater.
        this.baseInflater = inflater;
        fragment.getClass();
        fragment.getLifecycle().addObserver(listener);
    }

    @Override // android.content.ContextWrapper
    public final Object getSystemService(String name) {
        // Built once: the base inflater is fetched if none was given, then cloned so views
        // inflated through it get this wrapper as their context.
        if ("layout_inflater".equals(name)) {
            if (this.inflater == null) {
                if (this.baseInflater == null) {
                    Object service = getBaseContext().getSystemService("layout_inflater");
                    this.baseInflater = (LayoutInflater) service;
                }
                Context ctx = this;
                this.inflater = this.baseInflater.cloneInContext(ctx);
            }
            return this.inflater;
        }
        Context baseContext = getBaseContext();
        return baseContext.getSystemService(name);
    }
}
