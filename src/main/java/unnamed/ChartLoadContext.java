package unnamed;

import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.ui.chart.ChartViewModel;

/**
 * The chart screens' name for the chart view model (activity-wide, shared by the filter and the
 * chart), with the vehicle charted: it starts on the vehicle selected in the app, which
 * ChartActivity needs to open.
 */
public final class ChartLoadContext extends ChartViewModel {
    public Target target;

    public ChartLoadContext(ChartRepository chartRepository, TargetsStorage targetsStorage) {
        super(chartRepository);
        this.target = targetsStorage.selectedTarget;
    }

    /** The vehicle as the filter's click listener names it. */
    public Target getVehicle() {
        return target;
    }
}
