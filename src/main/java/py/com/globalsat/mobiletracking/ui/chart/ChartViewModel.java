package py.com.globalsat.mobiletracking.ui.chart;

import androidx.lifecycle.ViewModel;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import unnamed.ChartRemoteService;
import unnamed.ChartRepository;
import unnamed.ChartState;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.TrackingCoroutine;

/**
 * Holds the chart screen's state. selectedTarget starts null and selectedTargetId starts at 0
 * until a caller sets them.
 */
public class ChartViewModel extends ViewModel {
    public final ChartRepository chartRepository;
    public Target selectedTarget;
    public int selectedTargetId;

    public final MutableState chartState;
    public final ReadOnlyStateFlow chartLiveData;
    /** The chart state under the screens' name. */
    public final MutableState state;
    /** The chart type picked on the filter: 0 fuel, 1 temperature. */
    public int mode;

    public ChartViewModel(ChartRepository chartRepository) {
        super();
        this.chartRepository = chartRepository;

        chartState = StateFlowFactory.create(new ChartState(null,7));
        this.chartLiveData = new ReadOnlyStateFlow(28, chartState);
        this.state = chartState;
    }

    // The filter and the chart read the chart type under these names
    public final int getChartType() {
        return mode;
    }

    public final int getFilterType() {
        return mode;
    }

    public final void setFilterType(int type) {
        mode = type;
    }

    /** The service the chart load asks. */
    public final Lazy<ChartRemoteService> getServiceBox() {
        return LazyKt.lazyOf(chartRepository.service);
    }

    /** Loads the vehicle's positions between the two dates into the state (TrackingCoroutine case 2). */
    public final Object loadVehicleData(String start, String end, Continuation<? super Unit> continuation) {
        return new TrackingCoroutine(2, this, start, end).invokeCase(null, (Continuation) continuation);
    }
}
