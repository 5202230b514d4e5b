/*
 * Backs the report time and distance step of the vehicle configuration form with a repository and
 * one state. The state starts at its initial value and observers see it through a read-only
 * wrapper. The ViewModel starts no work of its own.
 */
package py.com.globalsat.mobiletracking.ui.vehicleconfigform.reporttimedistancegte;

import androidx.lifecycle.ViewModel;

import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.ReportTimeDistanceStates;
import unnamed.StateFlowFactory;
import unnamed.VehicleConfigRepository;

public final class VehicleConfigReportTimeDistanceViewModel extends ViewModel {

    public final VehicleConfigRepository configRepository;
    public final MutableState reportTimeDistanceState = StateFlowFactory.create(ReportTimeDistanceStates.INITIAL);
    public final ReadOnlyStateFlow reportTimeDistanceLiveData = new ReadOnlyStateFlow(28, reportTimeDistanceState);
    // The state and the repository under the names the shared coroutines use.
    public final MutableState state = reportTimeDistanceState;
    /**
     * Set from the same constructor argument as configRepository, so both names always refer to
     * one repository.
     */
    public final VehicleConfigRepository repository;

    public VehicleConfigReportTimeDistanceViewModel(VehicleConfigRepository configRepository) {
        this.configRepository = configRepository;
        this.repository = configRepository;
    }
}
