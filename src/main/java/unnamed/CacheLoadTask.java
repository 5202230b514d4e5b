/*
 * Calls cr.a with the stored key, context, loader and priority when the task is run, for example
 * by an executor. With kind 0 any failure reaches the caller; any other kind catches every
 * Throwable and returns br(-3) instead.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class CacheLoadTask implements Callable {
    public final int kind;
    public final String key;
    public final Context context;
    public final TransportContextHolder loader;
    public final int priority;

    public CacheLoadTask(final String key, final Context context, final TransportContextHolder loader, final int priority, final int kind) {
        this.kind = kind;
        this.key = key;
        this.context = context;
        this.loader = loader;
        this.priority = priority;
    }


    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                return cr.a(this.key, this.context, this.loader, this.priority);
            }
            default: {
                try {
                    return cr.a(this.key, this.context, this.loader, this.priority);
                } catch (Throwable t) {
                    // Errors are swallowed here too, since Throwable is caught.
                    return new br(-3);
                }
            }
        }
    }
}
