/*
 * Backs the stops step of the vehicle configuration form with a repository and one state. The
 * state starts at its initial value and observers see it through a read-only wrapper.
 */
package py.com.globalsat.mobiletracking.ui.vehicleconfigform.stopsgte;

import androidx.lifecycle.ViewModel;

import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.StopsStates;
import unnamed.VehicleConfigRepository;

public final class VehicleConfigStopsViewModel extends ViewModel {

    public final VehicleConfigRepository configRepository;
    public final MutableState stopsState = StateFlowFactory.create(StopsStates.INITIAL);
    public final ReadOnlyStateFlow stopsLiveData = new ReadOnlyStateFlow(28, stopsState);
    // The state and the repository under the names the shared coroutines use.
    public final MutableState state = stopsState;
    /**
     * Set from the same constructor argument as configRepository, so both names always refer to
     * one repository.
     */
    public final VehicleConfigRepository repository;

    public VehicleConfigStopsViewModel(VehicleConfigRepository configRepository) {
        this.configRepository = configRepository;
        this.repository = configRepository;
    }
}
