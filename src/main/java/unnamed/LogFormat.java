package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/** The string and calendar helpers that the compiler merged into one class. */
public final class LogFormat {
    private LogFormat() {
    }

    /** The value followed by its suffix, e.g. a time and a line break, or a reading and its unit. */
    public static String format(Object value, String suffix) {
        return value + suffix;
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    /** A value and its unit, separated by a space: 12.5 and "Km" give "12.5 Km". */
    public static String formatWithUnit(Object value, String unit) {
        return value + " " + unit;
    }

    /** Sets field {@code toField} of {@code to} to the value of field {@code fromField} of {@code from}. */
    public static void copyCalendarField(Calendar to, Calendar from, int toField, int fromField) {
        to.set(toField, from.get(fromField));
    }

    /**
     * Sets the day a date picker gave (its selection in UTC millis) into {@code calendar}: only day,
     * month and year, read in UTC; the time of day is kept.
     */
    public static void setPickedDay(Calendar calendar, long selection) {
        Calendar picked = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        picked.setTimeInMillis(selection);
        calendar.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DAY_OF_MONTH));
    }

    /** Copies field {@code fromField} of {@code from} into field {@code toField} of {@code to}. */
    public static void copyField(Calendar from, int fromField, Calendar to, int toField) {
        to.set(toField, from.get(fromField));
    }
}
