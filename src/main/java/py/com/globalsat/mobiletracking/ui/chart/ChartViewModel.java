package py.com.globalsat.mobiletracking.ui.chart;

import androidx.lifecycle.ViewModel;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.ChartRepository;
import unnamed.ChartState;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;

/**
 * Holds the chart screen's state. selectedTarget starts null and selectedTargetId starts at 0
 * until a caller sets them.
 */
public final class ChartViewModel extends ViewModel {
    public final ChartRepository chartRepository;
    public Target selectedTarget;
    public int selectedTargetId;

    public final MutableState chartState;
    public final ReadOnlyStateFlow chartLiveData;

    public ChartViewModel(ChartRepository chartRepository) {
        super();
        this.chartRepository = chartRepository;

        chartState = StateFlowFactory.create(new ChartState(null,7));
        this.chartLiveData = new ReadOnlyStateFlow(28, chartState);
    }
}
