package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Crash reporting's event store. Reports cannot be sent off the device here, so each event is kept
 * in memory as one line: session, time, type, thread and the throwable.
 */
public final class aX {
    public final List<String> events = new ArrayList<>();

    public final synchronized void f(Throwable throwable, Thread thread, String type, In metadata, boolean flag) {
        events.add(metadata.sessionId + " " + metadata.timestamp + " " + type + " " + thread.getName() + ": " + throwable);
    }
}
