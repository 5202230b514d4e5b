package py.com.globalsat.mobiletracking.ui.vehicleconfigform.speedlimitgte;

import androidx.lifecycle.ViewModel;

import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.SpeedLimitStates;
import unnamed.StateFlowFactory;
import unnamed.VehicleConfigRepository;

/**
 * Backs the speed limit step of the vehicle configuration form. Screens read speedLimitLiveData,
 * and only this class writes speedLimitState.
 */
public final class VehicleConfigSpeedLimitViewModel extends ViewModel {

    public final VehicleConfigRepository configRepository;
    public final MutableState speedLimitState = StateFlowFactory.create(SpeedLimitStates.INITIAL);
    public final ReadOnlyStateFlow speedLimitLiveData = new ReadOnlyStateFlow(28, speedLimitState);

    public VehicleConfigSpeedLimitViewModel(VehicleConfigRepository configRepository) {
        this.configRepository = configRepository;
    }
}
