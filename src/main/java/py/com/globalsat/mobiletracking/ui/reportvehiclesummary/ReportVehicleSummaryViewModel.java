/*
 * Holds, for the vehicle summary report, a repository, the target store and two states, one for
 * the summary and one for the chosen range. Each state starts at its initial value and is exposed
 * read-only through its own wrapper. The ViewModel starts no work itself.
 */
package py.com.globalsat.mobiletracking.ui.reportvehiclesummary;

import androidx.lifecycle.ViewModel;

import unnamed.MutableState;
import unnamed.RangeStates;
import unnamed.ReadOnlyStateFlow;
import unnamed.ReportVehicleSummaryRepository;
import unnamed.StateFlowFactory;
import unnamed.SummaryStates;
import unnamed.TargetsStorage;

public final class ReportVehicleSummaryViewModel extends ViewModel {

    public final ReportVehicleSummaryRepository repository;
    public final TargetsStorage targetsStorage;
    /** The selected vehicle's store as the screens read it. */
    public final TargetsStorage state;
    public final MutableState summaryState = StateFlowFactory.create(SummaryStates.INITIAL);
    public final ReadOnlyStateFlow summaryLiveData = new ReadOnlyStateFlow(28, summaryState);
    public final MutableState rangeState = StateFlowFactory.create(RangeStates.INITIAL);
    public final ReadOnlyStateFlow rangeLiveData = new ReadOnlyStateFlow(28, rangeState);

    public ReportVehicleSummaryViewModel(ReportVehicleSummaryRepository repository, TargetsStorage targetsStorage) {
        this.repository = repository;
        this.targetsStorage = targetsStorage;
        // state and targetsStorage hold the same object, so a change made through either name is
        // seen through the other.
        this.state = targetsStorage;
    }
}
