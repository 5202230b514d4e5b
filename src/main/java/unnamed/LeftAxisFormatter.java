package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Locale;

import py.com.globalsat.mobiletracking.ui.chart.ChartFragment;

/** The chart's left axis: the fuel or temperature reading with one decimal. */
public final class LeftAxisFormatter extends ValueFormatter {
    public final ChartFragment fragment;

    public LeftAxisFormatter(ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }
}
