/*
 * Holds a TrackingStorage in waypointsStorage and one state seeded with WaypointInitializer, with
 * waypointLiveData built from it; this class does no loading and never changes the state itself.
 */
package py.com.globalsat.mobiletracking.ui.reports;

import androidx.lifecycle.ViewModel;

import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.TrackingStorage;
import unnamed.WaypointInitializer;

public final class WaypointViewModel extends ViewModel {
    public final TrackingStorage waypointsStorage;

    public final MutableState waypointState;
    public final ReadOnlyStateFlow waypointLiveData;

    public WaypointViewModel(TrackingStorage waypointsStorage) {
        super();
        this.waypointsStorage = waypointsStorage;

        waypointState = StateFlowFactory.create(WaypointInitializer.INSTANCE);
        this.waypointLiveData = new ReadOnlyStateFlow(28, waypointState);
    }
}
