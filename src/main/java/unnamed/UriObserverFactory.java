/*
 * A Function that builds a new UriObserver from the resolver, uri and runnable captured at
 * construction, casting its argument to Uri on each call. andThen and compose only delegate to
 * Function's default methods.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import java.util.function.Function;

public final class UriObserverFactory implements Function {
    public final Runnable observer;
    public final ContentResolver resolver;
    public final Uri uri;

    public UriObserverFactory(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        this.resolver = contentResolver;
        this.uri = uri;
        this.observer = runnable;
    }

    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        // the argument must be a Uri but is otherwise unused
        Uri changedUri = (Uri) obj;
        // Each call creates a new UriObserver, so repeated calls give separate observers that
        // share the same resolver, uri and runnable.
        return new UriObserver(this.resolver, this.uri, this.observer);
    }

    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
