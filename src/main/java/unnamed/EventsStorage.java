package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import py.com.globalsat.mobiletracking.domain.entity.NewEvent;

/** The event types last loaded (with their icons), kept in memory for the replay map. */
public final class EventsStorage {
    public List<NewEvent> list = CollectionsKt.emptyList();
}
