package unnamed;

import androidx.media3.common.util.HandlerWrapper;

/**
 * The player's analytics collector (ExoPlayer's DefaultAnalyticsCollector): it listens to the bandwidth
 * meter on its own handler and is released there when the player is.
 */
public final class AnalyticsCollector {
    public final HandlerWrapper handler;
    public boolean released;

    public AnalyticsCollector(HandlerWrapper handler) {
        this.handler = handler;
    }

    public void release() {
        released = true;
    }
}
