package unnamed;

import java.util.Map;

/**
 * Metadata of a non-fatal event: the session it belongs to, its time in seconds and the custom
 * keys.
 */
public final class EventMetadata {
    public final String sessionId;
    public final long timestamp;
    public final Map customKeys;

    public EventMetadata(String sessionId, long timestamp, Map customKeys) {
        this.sessionId = sessionId;
        this.timestamp = timestamp;
        this.customKeys = customKeys;
    }
}
