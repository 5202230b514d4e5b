/*
 * Backs the identification step of the vehicle configuration form with a repository and one state.
 * The state starts at its initial value and observers see it through a read-only wrapper. The
 * ViewModel starts no work of its own.
 */
package py.com.globalsat.mobiletracking.ui.vehicleconfigform.identification;

import androidx.lifecycle.ViewModel;

import unnamed.IdentificationStates;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.VehicleConfigRepository;

public final class VehicleConfigIdentificationViewModel extends ViewModel {

    public final VehicleConfigRepository configRepository;
    public final MutableState identificationState = StateFlowFactory.create(IdentificationStates.INITIAL);
    public final ReadOnlyStateFlow identificationLiveData = new ReadOnlyStateFlow(28, identificationState);
    // The state and the repository under the names the shared coroutines use.
    public final MutableState state = identificationState;
    /**
     * Set from the same constructor argument as configRepository, so both names always refer to
     * one repository.
     */
    public final VehicleConfigRepository repository;

    public VehicleConfigIdentificationViewModel(VehicleConfigRepository configRepository) {
        this.configRepository = configRepository;
        this.repository = configRepository;
    }
}
