package unnamed;

import android.net.Uri;

import kotlin.coroutines.Continuation;

/** Owner of a suspending URI handler that a suspend block hands a URI to. */
public final class UriProcessor {
    public final Handler uriHandler;

    public UriProcessor(Handler uriHandler) {
        this.uriHandler = uriHandler;
    }

    /** Handles the URI; returns COROUTINE_SUSPENDED while it suspends. */
    public interface Handler {
        Object handle(Uri uri, Continuation<Object> continuation);
    }
}
