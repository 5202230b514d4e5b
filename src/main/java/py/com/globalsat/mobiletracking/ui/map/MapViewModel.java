/*
 * Holds what the map screen reads: the stores and services handed in, one state per stream, and a
 * replaceable job that the cancellable map work runs under. Each state starts at an initializer
 * object or a number, and most have a ReadOnlyStateFlow built from them for observers. refreshMap
 * and loadTrip both cancel the current job first, then launch their coroutine with the job that
 * getFlow returns. So starting either one cancels the job the other was launched with. getTargets
 * hands out a copy of the stored target list.
 */
package py.com.globalsat.mobiletracking.ui.map;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;

import unnamed.AlertInitializer;
import unnamed.EventsRepository;
import unnamed.HeadingInitializer;
import kotlinx.coroutines.CompletableJob;
import unnamed.LocationSource;
import unnamed.MapAlertInitializer;
import unnamed.MapConfig;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import java.util.concurrent.CancellationException;
import unnamed.MapInitializer;
import unnamed.MapOptions;
import unnamed.MapSource;
import unnamed.MapStatusInitializer;
import unnamed.MapStorage;
import unnamed.MapTools;
import unnamed.MapTrailCallback;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;
import unnamed.TrackingSource;
import unnamed.TrackingStorage;
import unnamed.TrailInitializer;
import unnamed.NullChecks;
import unnamed.UserPreferences;
import unnamed.UserStorage;
import unnamed.CoroutineBuilders;
import kotlin.collections.CollectionsKt;
import unnamed.AlertsRepository;
import unnamed.EventList;
import unnamed.LogoutIdle;
import unnamed.MessagesIdle;
import unnamed.MessagesRepository;
import unnamed.NullMarker;
import unnamed.Session;
import unnamed.TargetSelector;
import unnamed.TargetService;
import unnamed.TargetsIdle;
import unnamed.TripIdle;
import unnamed.TripService;
import unnamed.VehiclesRepository;
import unnamed.WaypointsIdle;
import unnamed.MapViewModelJob;

public final class MapViewModel extends ViewModel {
    public final TrackingStorage trackingStorage;
    public final MapStorage mapStorage;
    public final EventsRepository eventsRepository;
    public final UserPreferences userPreferences;
    public final MapSource mapSource;
    public final MapConfig mapConfig;
    public final UserStorage userStorage;
    public final MapOptions mapOptions;
    public final TargetsStorage targetsStorage;
    public final LocationSource locationSource;
    public final TrackingSource trackingSource;
    public final MapTools mapTools;

    /**
     * Each state below is paired with a ReadOnlyStateFlow made from it in the constructor.
     */
    public final MutableState pointsState;
    public final ReadOnlyStateFlow pointsLiveData;

    public final MutableState speedState;
    public final ReadOnlyStateFlow speedLiveData;

    public final MutableState headingState;
    public final ReadOnlyStateFlow headingLiveData;

    public final MutableState zoomState;
    public final ReadOnlyStateFlow zoomLiveData;

    public final MutableState statusState;
    public final ReadOnlyStateFlow statusLiveData;

    public final MutableState alertState;
    public final ReadOnlyStateFlow alertLiveData;

    public final MutableState trailState;
    public final ReadOnlyStateFlow trailLiveData;

    public final MutableState countState;
    public final ReadOnlyStateFlow countLiveData;

    /**
     * Replaced by getFlow whenever it reports cancelled, so callers go through getFlow or
     * jobContext rather than this field to get a live job.
     */
    public CompletableJob flow;

    /*
     * What the map screen (MapActivity) reads: the selected vehicle (kept in the app's
     * TargetsStorage), the session, the event types for the icons, and one state per stream that
     * MapActivityStateHandler handles. MapViewModelJob fills them.
     */
    public final TargetService targetService;
    public final TripService tripService;
    public final MessagesRepository messagesRepository;
    public final VehiclesRepository vehiclesRepository;
    public final AlertsRepository alertsRepository;
    public final TargetSelector targetSelector;
    public final Session session;
    public final TargetsStorage selection;
    /**
     * Each view model gets a store of its own, created with the field rather than passed in.
     */
    public final EventList.Store eventStore = new EventList.Store();
    /** The user data (case 0): NullMarker until the user is loaded. */
    public final MutableState stateFlow = StateFlowFactory.create(NullMarker.INSTANCE);
    /**
     * Field initializers like these run right after super() and before the rest of the constructor
     * body, so these states already exist when the constructor starts assigning.
     */
    public final MutableState waypointsState = StateFlowFactory.create(WaypointsIdle.INSTANCE);
    public final MutableState messagesState = StateFlowFactory.create(MessagesIdle.INSTANCE);
    public final MutableState logoutState = StateFlowFactory.create(LogoutIdle.INSTANCE);
    /** The count of unviewed alerts (case 4). */
    public final MutableState alertsCount = StateFlowFactory.create(Integer.valueOf(0));
    public final MutableState targetsState = StateFlowFactory.create(TargetsIdle.INSTANCE);
    public final MutableState tripState = StateFlowFactory.create(TripIdle.INSTANCE);
    /** The refresh interval in milliseconds, as the server sets it for the user. */
    public final MutableState refreshInterval = StateFlowFactory.create(Integer.valueOf(20000));

    public MapViewModel(TrackingStorage trackingStorage, MapStorage mapStorage, EventsRepository eventsRepository, UserPreferences userPreferences, MapSource mapSource, MapConfig mapConfig, UserStorage userStorage, MapOptions mapOptions, TargetsStorage targetsStorage, LocationSource locationSource, TrackingSource trackingSource, MapTools mapTools, TargetService targetService, TripService tripService, MessagesRepository messagesRepository, VehiclesRepository vehiclesRepository, AlertsRepository alertsRepository, TargetSelector targetSelector, Session session) {
        super();
        // Only userPreferences and targetsStorage are null-checked; the other seventeen arguments
        // are stored as given.
        NullChecks.checkNotNullParameter(userPreferences, "userPreferences");
        NullChecks.checkNotNullParameter(targetsStorage, "targetsStorage");
        this.trackingStorage = trackingStorage;
        this.mapStorage = mapStorage;
        this.eventsRepository = eventsRepository;
        this.userPreferences = userPreferences;
        this.mapSource = mapSource;
        this.mapConfig = mapConfig;
        this.userStorage = userStorage;
        this.mapOptions = mapOptions;
        this.targetsStorage = targetsStorage;
        this.locationSource = locationSource;
        this.trackingSource = trackingSource;
        this.mapTools = mapTools;
        this.targetService = targetService;
        this.tripService = tripService;
        this.messagesRepository = messagesRepository;
        this.vehiclesRepository = vehiclesRepository;
        this.alertsRepository = alertsRepository;
        this.targetSelector = targetSelector;
        this.session = session;
        // selection and targetsStorage name the same storage object, so a selection made through
        // one is visible through the other.
        this.selection = targetsStorage;

        pointsState = StateFlowFactory.create(MapInitializer.INSTANCE);
        this.pointsLiveData = new ReadOnlyStateFlow(28, pointsState);

        speedState = StateFlowFactory.create(AlertInitializer.INSTANCE);
        this.speedLiveData = new ReadOnlyStateFlow(28, speedState);

        headingState = StateFlowFactory.create(HeadingInitializer.INSTANCE);
        this.headingLiveData = new ReadOnlyStateFlow(28, headingState);

        // Zoom and count start at the integer 0 rather than at an initializer object.
        zoomState = StateFlowFactory.create(Integer.valueOf(0));
        this.zoomLiveData = new ReadOnlyStateFlow(28, zoomState);

        statusState = StateFlowFactory.create(MapStatusInitializer.INSTANCE);
        this.statusLiveData = new ReadOnlyStateFlow(28, statusState);

        alertState = StateFlowFactory.create(MapAlertInitializer.INSTANCE);
        this.alertLiveData = new ReadOnlyStateFlow(28, alertState);

        trailState = StateFlowFactory.create(TrailInitializer.INSTANCE);
        this.trailLiveData = new ReadOnlyStateFlow(28, trailState);

        countState = StateFlowFactory.create(Integer.valueOf(0));
        this.countLiveData = new ReadOnlyStateFlow(28, countState);

        // Job(null) makes a job with no parent, so cancelling it touches only work launched with
        // it, not the view model's scope.
        flow = JobKt.Job(null);
    }

    /**
     * getFlow runs first, so a flow that is already stopped or stopping is swapped out before
     * it is cancelled.
     */
    public final void cancelFlow() {
        // The cancelled job stays in the field; it is swapped for a new one only on the next
        // getFlow call.
        getFlow().cancel((CancellationException) null);
    }

    public final CompletableJob getFlow() {
        // Start over with a fresh flow once the current one is stopped or stopping
        if (flow.isCancelled()) {
            // Example: right after cancelFlow, isCancelled is true, so the next call stores and
            // returns a new job instead of one that would cancel anything launched under it at
            // once.
            flow = JobKt.Job(null);
        }
        return this.flow;
    }

    public final ArrayList getTargets() {
        // Copies the stored targets into a new list, so the caller can change the result without
        // touching targetsStorage, and later changes to the stored list don't reach it.
        return new ArrayList(targetsStorage.targets);
    }

    public final void refreshMap() {
        cancelFlow();
        // Trace: flow holds job A; cancelFlow cancels A, then getFlow sees A cancelled and makes
        // job B, and the trail callback is launched with B, so the next refresh or loadTrip
        // cancels B, the job this launch ran with.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), getFlow(), new MapTrailCallback(this, null), 2);
    }

    /** Cancels the running map jobs (refresh, trip); the next jobContext() is a fresh job. */
    public final void cancelJobs() {
        // Same effect as cancelFlow; loadTrip calls it under this name.
        cancelFlow();
    }

    /** The job that the cancellable map jobs run under. */
    public final CompletableJob jobContext() {
        // Delegates to getFlow, so it also swaps in a new job when the current one is cancelled.
        return getFlow();
    }

    /** Loads today's trip of the selected vehicle into tripState (after cancelling running jobs). */
    public final void loadTrip() {
        cancelJobs();
        // MapViewModelJob case 5 runs with the job returned after the cancel, which is a fresh
        // one, so a trip load and a map refresh never share a live job.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), jobContext(), new MapViewModelJob(this, null, 5), 2);
    }
}
