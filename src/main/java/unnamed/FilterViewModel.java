package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.List;

import py.com.globalsat.mobiletracking.domain.entity.NewEvent;
import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.domain.entity.Waypoint;

/**
 * View model of the report form (ReportFormActivity, or ReportFormFragment with the report screens
 * it opens, which share it through the activity): the vehicle, the requested range, the chosen
 * waypoints and events, and one state flow per kind of report. Several names that the screens use
 * for the same value point at the same object (state and setLoadState, refuelState and
 * setIsReportLoading, selection and targets).
 */
public final class FilterViewModel extends ViewModel {
    public final ReportRepository repository;
    /** The vehicle reported on; it starts as the vehicle selected in the app. */
    public Target target;
    public String startDate = "";
    public String endDate = "";

    /** Waypoints chosen for the POI report. */
    public final MutableLiveData<List<Waypoint>> targets = new MutableLiveData<>(new ArrayList<>());
    public final MutableLiveData<List<Waypoint>> selection = targets;
    /** Events chosen for the positions report. */
    public final MutableLiveData<List<NewEvent>> positions = new MutableLiveData<>(new ArrayList<>());

    /** Trip/stop report (ReportState). */
    public final MutableState setLoadState = StateFlowFactory.create(ReportLoadState.IDLE);
    public final MutableState state = setLoadState;
    public final MutableState reportState = setLoadState;
    /** POI report (ReportEvent). */
    public final MutableState setEventsState = StateFlowFactory.create(ReportEvents.IDLE);
    /** Positions report (ReportPositionEvent). */
    public final MutableState setPositionState = StateFlowFactory.create(ReportPositionEvents.IDLE);
    /** Refuel report (ReportRefuelEvent). */
    public final MutableState setIsReportLoading = StateFlowFactory.create(ReportLoadingState.IDLE);
    public final MutableState refuelState = setIsReportLoading;

    public FilterViewModel(ReportRepository repository, TargetsStorage targetsStorage) {
        this.repository = repository;
        this.target = targetsStorage.selectedTarget;
    }

    public Target getSelectedVehicle() {
        return target;
    }

    public MutableLiveData<List<Waypoint>> getSelectedWaypoints() {
        return targets;
    }

    /** The events list as the event selection dialog reads it. */
    public MutableLiveData<List<NewEvent>> getSelected() {
        return positions;
    }

    /** The POI report of the chosen waypoints (report type 3). */
    public final void loadTripStops(String start, String end) {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, new ReportSelectionLoad(this, start, end, 0), 3);
    }

    /** The positions report of the chosen events (report type 4). */
    public final void loadTripStopDetails(String start, String end) {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, new ReportSelectionLoad(this, start, end, 1), 3);
    }

    // The report fragment's names for the same two loads
    public final void loadEventsReport(String start, String end) {
        loadTripStops(start, end);
    }

    public final void loadWaypointsReport(String start, String end) {
        loadTripStopDetails(start, end);
    }
}
