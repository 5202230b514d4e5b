package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Date helper of the date picker.
 */
public final class UtcDates {
    private UtcDates() {
    }

    /** Today's date (in the local time zone) as a UTC calendar at midnight. */
    public static Calendar today() {
        Calendar now = Calendar.getInstance();
        Calendar today = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        today.clear();
        today.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        return today;
    }
}
