package unnamed;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The chart's x axis: the points' gpsTime (epoch millis) as dd/MM/yyyy HH:mm:ss. */
public final class TimeAxisFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault()).format(new Date((long) value));
    }
}
