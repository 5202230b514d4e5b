/*
 * Backs the speed limit step of the vehicle configuration form with a repository and one state.
 * The state starts at its initial value and observers see it through a read-only wrapper. state,
 * speedLimitState and the getter all give the same object.
 */
package py.com.globalsat.mobiletracking.ui.vehicleconfigform.speedlimitgte;

import androidx.lifecycle.ViewModel;

import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.SpeedLimitStates;
import unnamed.StateFlowFactory;
import unnamed.VehicleConfigRepository;

public final class VehicleConfigSpeedLimitViewModel extends ViewModel {

    public final VehicleConfigRepository configRepository;
    public final MutableState speedLimitState = StateFlowFactory.create(SpeedLimitStates.INITIAL);
    public final ReadOnlyStateFlow speedLimitLiveData = new ReadOnlyStateFlow(28, speedLimitState);
    // The state and the repository under the names the shared coroutines use.
    public final MutableState state = speedLimitState;
    /**
     * Set from the same constructor argument as configRepository, so both names always refer to
     * one repository.
     */
    public final VehicleConfigRepository repository;

    public VehicleConfigSpeedLimitViewModel(VehicleConfigRepository configRepository) {
        this.configRepository = configRepository;
        this.repository = configRepository;
    }

    /** speedLimitState, as the speed-limit load names it. */
    public final MutableState get_speedLimitState() {
        // Returns the field itself, so writes through the result change the same state that state
        // and speedLimitState name.
        return speedLimitState;
    }
}
