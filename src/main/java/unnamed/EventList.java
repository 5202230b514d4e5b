package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;
import py.com.globalsat.mobiletracking.domain.entity.NewEvent;

/**
 * The event types with their icons, which the map's positions list and trip markers look up by
 * the fix's eventId. With an empty list the rows and markers use the built-in drawables.
 */
public final class EventList {
    public final List<NewEvent> items;

    public EventList(List<NewEvent> items) {
        this.items = items;
    }

    /** Holds the map view model's current event list (MapViewModel.eventStore.state). */
    public static final class Store {
        public volatile Object state = new EventList(CollectionsKt.emptyList());
    }
}
