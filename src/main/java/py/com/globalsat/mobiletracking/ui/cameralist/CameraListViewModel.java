/*
 * Holds the camera list screen state in a MutableState, starting from CameraListState.initial, and
 * exposes it read-only as cameras. It launches nothing itself: CameraListActivity sets the loading
 * state and launches LoadCamerasBlock with it.
 */
package py.com.globalsat.mobiletracking.ui.cameralist;

import androidx.lifecycle.ViewModel;

import unnamed.CameraListState;
import unnamed.CamerasRepository;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;

public final class CameraListViewModel extends ViewModel {
    public final ReadOnlyStateFlow cameras;
    public final CamerasRepository repository;
    public final MutableState state;
    public final TargetsStorage targetsStorage;

    public CameraListViewModel(CamerasRepository repository, TargetsStorage targetsStorage) {
        super();
        this.repository = repository;
        this.targetsStorage = targetsStorage;
        MutableState mutableState = StateFlowFactory.create(CameraListState.initial);
        this.state = mutableState;
        this.cameras = new ReadOnlyStateFlow(28, mutableState);
    }
}
