/*
 * Backs the vehicle driver form with the target store, a driver repository and a configuration
 * repository, plus one form state that starts at its initial value. Observers read that state
 * through formLiveData, which wraps formState read-only. The ViewModel starts no work of its own.
 */
package py.com.globalsat.mobiletracking.ui.vehicledriverform;

import androidx.lifecycle.ViewModel;

import unnamed.DriverFormStates;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;
import unnamed.VehicleConfigRepository;
import unnamed.VehicleDriverRepository;

public final class VehicleDriverFormViewModel extends ViewModel {

    public final TargetsStorage targetsStorage;
    public final VehicleDriverRepository repository;
    public final VehicleConfigRepository configRepository;
    public final MutableState formState = StateFlowFactory.create(DriverFormStates.INITIAL);
    public final ReadOnlyStateFlow formLiveData = new ReadOnlyStateFlow(28, formState);

    public VehicleDriverFormViewModel(TargetsStorage targetsStorage, VehicleDriverRepository repository, VehicleConfigRepository configRepository) {
        super();
        this.targetsStorage = targetsStorage;
        this.repository = repository;
        this.configRepository = configRepository;
    }
}
