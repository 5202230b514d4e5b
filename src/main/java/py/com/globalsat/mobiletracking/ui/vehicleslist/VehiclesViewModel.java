/*
 * Gathers what the vehicle list screen needs: the vehicles repository, target and user stores,
 * preferences and the session, plus the states the screen observes. Vehicles, filter and page each
 * have a mutable state and a read-only wrapper. The refresh interval starts at 20000 and the
 * logout flow starts at its idle value. The refresh job and the state holder are not final, so
 * either can be replaced after construction.
 */
package py.com.globalsat.mobiletracking.ui.vehicleslist;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;
import unnamed.LogoutIdle;

import unnamed.FilterStates;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.Session;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;
import unnamed.UserPreferences;
import unnamed.UserStorage;
import unnamed.VehiclesRepository;
import unnamed.VehiclesStateHolder;
import unnamed.VehiclesStates;

/**
 * Vehicle screen ViewModel that contains necessary
 * state and services used by the screen it serves.
 */
public final class VehiclesViewModel extends ViewModel {

    public final VehiclesRepository repository;
    public final TargetsStorage targetsStorage;
    public final UserStorage userStorage;
    public final UserPreferences userPreferences;
    public final Session session;
    public final MutableState vehiclesState = StateFlowFactory.create(VehiclesStates.INITIAL);
    public final ReadOnlyStateFlow vehiclesLiveData = new ReadOnlyStateFlow(28, vehiclesState);
    public final MutableState filterState = StateFlowFactory.create(FilterStates.INITIAL);
    public final ReadOnlyStateFlow filterLiveData = new ReadOnlyStateFlow(28, filterState);
    /**
     * Starts at page 0 and holds only the index. pageLiveData exposes it read-only.
     */
    public final MutableState pageState = StateFlowFactory.create(0);
    public final ReadOnlyStateFlow pageLiveData = new ReadOnlyStateFlow(28, pageState);
    /**
     * Not final, so a new holder can be assigned in place of this one.
     */
    public VehiclesStateHolder stateHolder = new VehiclesStateHolder();
    /** The job the list's refresh runs under; the screen replaces it once cancelled. */
    public CompletableJob job = JobKt.Job(null);
    /** The refresh interval in milliseconds, as the server sets it for the user. */
    public final MutableState _refreshFlow = StateFlowFactory.create(Integer.valueOf(20000));
    public final MutableState _logoutFlow = StateFlowFactory.create(LogoutIdle.INSTANCE);

    public VehiclesViewModel(
        VehiclesRepository repository,
        TargetsStorage targetsStorage,
        UserStorage userStorage,
        UserPreferences userPreferences,
        Session session
    ) {
        this.repository = repository;
        this.targetsStorage = targetsStorage;
        this.userStorage = userStorage;
        this.userPreferences = userPreferences;
        this.session = session;
    }
}
