package unnamed;

import py.com.globalsat.mobiletracking.ui.chart.ChartViewModel;

/**
 * The chart screens' name for the chart view model (activity-wide, shared by the filter and the
 * chart). It starts on the vehicle selected in the app, which ChartActivity needs to open.
 */
public final class ChartLoadContext extends ChartViewModel {
    public ChartLoadContext(ChartRepository chartRepository, TargetsStorage targetsStorage) {
        super(chartRepository);
        this.selectedTarget = targetsStorage.selectedTarget;
    }
}
