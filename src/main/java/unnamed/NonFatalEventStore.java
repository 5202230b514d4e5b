package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Crash reporting's event store. Reports cannot be sent off the device here, so each event is kept
 * in memory as one line: session, time, type, thread and the throwable.
 */
public final class NonFatalEventStore {
    public final List<String> events = new ArrayList<>();

    public final synchronized void writeNonFatal(Throwable throwable, Thread thread, String type, EventMetadata metadata, boolean flag) {
        events.add(metadata.sessionId + " " + metadata.timestamp + " " + type + " " + thread.getName() + ": " + throwable);
    }
}
