package unnamed;

import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The player's bandwidth meter (ExoPlayer's DefaultBandwidthMeter). No media is fetched, so it measures
 * nothing; it only keeps the listeners registered with it, each with the handler it is told on.
 */
public final class BandwidthMeterImpl extends BandwidthMeterBase {
    public static final class EventDispatcher {
        public final CopyOnWriteArrayList<HandlerEntry> handlers = new CopyOnWriteArrayList<>();

        public void addListener(Handler handler, Object listener) {
            handlers.add(new HandlerEntry(handler, listener));
        }
    }

    public final EventDispatcher eventDispatcher = new EventDispatcher();
}
