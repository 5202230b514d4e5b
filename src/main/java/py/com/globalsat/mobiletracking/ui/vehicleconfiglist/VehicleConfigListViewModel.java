/*
 * Backs the vehicle configuration list screen with a repository, the target store and a list state
 * that observers read through listLiveData. The list state starts with its flag false. Deleting a
 * target first publishes a new list state with the flag set to true, then runs the deletion as a
 * coroutine.
 */
package py.com.globalsat.mobiletracking.ui.vehicleconfiglist;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.CoroutineBuilders;
import unnamed.DeleteTargetBlock;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;
import unnamed.VehicleConfigListState;
import unnamed.VehicleConfigRepository;

public final class VehicleConfigListViewModel extends ViewModel {

    public final VehicleConfigRepository configRepository;
    public final TargetsStorage targetsStorage;
    public final MutableState listState = StateFlowFactory.create(new VehicleConfigListState(false, null, 7));
    public final ReadOnlyStateFlow listLiveData = new ReadOnlyStateFlow(28, listState);

    public VehicleConfigListViewModel(VehicleConfigRepository configRepository, TargetsStorage targetsStorage) {
        super();
        this.configRepository = configRepository;
        this.targetsStorage = targetsStorage;
    }

    /**
     * Replaces the list state synchronously before launching, so observers see the change even
     * before the coroutine starts.
     */
    public final void deleteTarget(Target target) {
        VehicleConfigListState state = new VehicleConfigListState(true, null, 6);
        listState.setValue(state);

        // The block gets this ViewModel and the target. It runs in viewModelScope, so it is
        // cancelled if the ViewModel is cleared first.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, new DeleteTargetBlock(this, target, null), 3);
    }
}
