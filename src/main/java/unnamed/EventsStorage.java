package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import py.com.globalsat.mobiletracking.domain.entity.Event;

/** The event types last loaded, kept in memory for the replay map. */
public final class EventsStorage {
    public List<Event> events = CollectionsKt.emptyList();
}
