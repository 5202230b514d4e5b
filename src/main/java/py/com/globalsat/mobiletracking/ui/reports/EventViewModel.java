/*
 * Holds the events loader and the event state, seeded with EventInitializer.INITIAL, with
 * eventLiveData built from it.
 */
package py.com.globalsat.mobiletracking.ui.reports;

import androidx.lifecycle.ViewModel;

import unnamed.EventInitializer;
import unnamed.EventsLoader;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;

public final class EventViewModel extends ViewModel {
    public final EventsLoader eventsLoader;

    public final MutableState eventState;
    public final ReadOnlyStateFlow eventLiveData;
    // The events load block's names for the loader and the state
    public final EventsLoader repository;
    public final MutableState state;

    public EventViewModel(EventsLoader eventsLoader) {
        super();
        this.eventsLoader = eventsLoader;

        eventState = StateFlowFactory.create(EventInitializer.INITIAL);
        this.eventLiveData = new ReadOnlyStateFlow(28, eventState);
        // repository and state are the same objects as eventsLoader and eventState, so a result
        // written to state reaches the source of eventLiveData.
        this.repository = eventsLoader;
        this.state = eventState;
    }
}
