/*
 * Backs the report form. It keeps states for the event, report and waypoint types and for the send
 * status, two LiveData lists of what the user picked, and the chosen target, title and note.
 * sendEvents and sendWaypoints each turn the picked list into a comma-separated id string. Each
 * then launches an action that gets this view model, the user, the password and that string, and
 * so reaches these states.
 */
package py.com.globalsat.mobiletracking.ui.reports;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;

import py.com.globalsat.mobiletracking.domain.entity.NewEvent;
import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.domain.entity.Waypoint;

import unnamed.EventTypesInitializer;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.ReportFormSendEventsAction;
import unnamed.ReportFormSendWaypointsAction;
import unnamed.ReportStorage;
import unnamed.ReportTypesInitializer;
import unnamed.StateFlowFactory;
import unnamed.StatusInitializer;
import unnamed.TargetsStorage;
import unnamed.NullChecks;
import unnamed.WaypointTypesInitializer;
import unnamed.CoroutineBuilders;
import kotlin.collections.CollectionsKt;

public final class ReportFormViewModel extends ViewModel {
    public final ReportStorage reportStorage;

    public final MutableState eventTypesState;
    public final ReadOnlyStateFlow eventTypesLiveData;

    public final MutableState reportTypesState;
    public final ReadOnlyStateFlow reportTypesLiveData;

    public final MutableState waypointTypesState;
    public final ReadOnlyStateFlow waypointTypesLiveData;

    public final MutableLiveData selectedEvents;
    public final MutableLiveData selectedWaypoints;

    public final MutableState statusState;
    public final ReadOnlyStateFlow statusLiveData;

    public Target selectedTarget;
    public String reportTitle;
    public String reportNote;

    public ReportFormViewModel(ReportStorage reportStorage, TargetsStorage targetsStorage) {
        super();
        // targetsStorage is only null-checked; it is not kept in a field.
        NullChecks.checkNotNullParameter(targetsStorage, "targetsStorage");
        this.reportStorage = reportStorage;

        eventTypesState = StateFlowFactory.create(EventTypesInitializer.INSTANCE);
        this.eventTypesLiveData = new ReadOnlyStateFlow(28, eventTypesState);

        reportTypesState = StateFlowFactory.create(ReportTypesInitializer.INSTANCE);
        this.reportTypesLiveData = new ReadOnlyStateFlow(28, reportTypesState);

        waypointTypesState = StateFlowFactory.create(WaypointTypesInitializer.INSTANCE);
        this.waypointTypesLiveData = new ReadOnlyStateFlow(28, waypointTypesState);

        // Both selection lists start as empty lists, not null, so the send methods' null check
        // passes until something sets a null value.
        selectedEvents = new MutableLiveData(new ArrayList());
        selectedWaypoints = new MutableLiveData(new ArrayList());

        statusState = StateFlowFactory.create(StatusInitializer.INSTANCE);
        this.statusLiveData = new ReadOnlyStateFlow(28, statusState);

        // Title and note start as empty strings rather than null.
        reportTitle = "";
        reportNote = "";
    }

    public final void sendEvents(String user, String pass) {
        Object value = selectedEvents.getValue();
        NullChecks.checkNotNull(value);
        Iterable<NewEvent> iterable = (Iterable<NewEvent>) value;
        // collectionSizeOrDefault gives the new list the source's size when the source is a
        // Collection and 10 otherwise, only as a starting capacity.
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (NewEvent aNewEvent : iterable) {
            list.add(Long.valueOf(aNewEvent.getIdEvent()));
        }
        // The ids are joined with ',' and no prefix, suffix or limit, so picked events with ids 5,
        // 9 and 12 give "5,9,12"; an empty selection still goes on to launch the action.
        String ids = CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);

        // No context is passed, so this launch adds no dispatcher of its own.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, new ReportFormSendEventsAction(this, user, pass, ids, null), 3);
    }

    public final void sendWaypoints(String user, String pass) {
        Object value = selectedWaypoints.getValue();
        NullChecks.checkNotNull(value);
        Iterable<Waypoint> iterable = (Iterable<Waypoint>) value;
        ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (Waypoint waypoint : iterable) {
            list.add(Long.valueOf(waypoint.getIdPoint()));
        }
        // Same joining as in sendEvents, over the waypoints' point ids instead of event ids.
        String ids = CollectionsKt.joinToString(list, ",", "", "", -1, "...", null);

        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, new ReportFormSendWaypointsAction(this, user, pass, ids, null), 3);
    }
}
