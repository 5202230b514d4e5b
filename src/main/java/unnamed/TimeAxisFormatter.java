package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The chart's x axis: the points' gpsTime as dd/MM/yyyy HH:mm:ss. Each x is the millis since
 * origin, the first point's time, as a float holds epoch millis only to about two minutes.
 */
public final class TimeAxisFormatter extends ValueFormatter {
    public long origin;

    @Override
    public String getFormattedValue(float value) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date(origin + (long) value));
    }
}
