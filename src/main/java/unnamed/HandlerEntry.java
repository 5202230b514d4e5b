package unnamed;

import android.os.Handler;

/** A listener of the bandwidth meter with the handler it is told on; released once removed. */
public final class HandlerEntry {
    public final Handler handler;
    public final Object listener;
    public boolean released;

    public HandlerEntry(Handler handler, Object listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
