package unnamed;

import android.net.Uri;

/** Owner of a suspending URI handler that a suspend block hands a URI to. */
public final class UriProcessor {
    public final Handler uriHandler;

    public UriProcessor(Handler uriHandler) {
        this.uriHandler = uriHandler;
    }

    /** Handles the URI with the caller's continuation; returns COROUTINE_SUSPENDED while it suspends. */
    public interface Handler {
        Object handle(Uri uri, Object continuation);
    }
}
