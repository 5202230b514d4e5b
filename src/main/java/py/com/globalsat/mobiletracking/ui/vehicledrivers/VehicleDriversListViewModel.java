package py.com.globalsat.mobiletracking.ui.vehicledrivers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import unnamed.CoroutineBuilders;
import unnamed.DriversStates;
import unnamed.LoadDriversBlock;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;
import unnamed.VehicleConfigRepository;

public final class VehicleDriversListViewModel extends ViewModel {

    public final VehicleConfigRepository configRepository;
    public final TargetsStorage targetsStorage;
    public final MutableState driversState = StateFlowFactory.create(DriversStates.INITIAL);
    public final ReadOnlyStateFlow driversLiveData = new ReadOnlyStateFlow(28, driversState);

    public VehicleDriversListViewModel(VehicleConfigRepository configRepository, TargetsStorage targetsStorage) {
        super();
        this.configRepository = configRepository;
        this.targetsStorage = targetsStorage;
    }

    /**
     * Returns at once, and the drivers load asynchronously in LoadDriversBlock, so driversState
     * changes later. Each call launches a new load, so repeated calls can overlap.
     */
    public final void loadDrivers() {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, new LoadDriversBlock(this, null), 3);
    }
}
