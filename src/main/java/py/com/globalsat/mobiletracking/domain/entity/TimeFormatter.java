/*
 * Turns a seconds count held as a string into a readable duration by splitting it into days,
 * hours, minutes and seconds, and puts a day count in front, labelled with the singular or plural
 * text given at construction.
 */
package py.com.globalsat.mobiletracking.domain.entity;

import java.util.Arrays;

import unnamed.NullChecks;


public final class TimeFormatter {

    private final String dayLabel;

    private final String daysLabel;

    public TimeFormatter(String dayLabel, String daysLabel) {
        NullChecks.checkNotNullParameter(dayLabel, "dayLabel");
        NullChecks.checkNotNullParameter(daysLabel, "daysLabel");
        this.dayLabel = dayLabel;
        this.daysLabel = daysLabel;
    }

    // Formats a duration given in seconds as an optional day count followed by " hh:mm:ss".
    public final String format(String time) {
        String timeString;
        NullChecks.checkNotNullParameter(time, "time");
        // Text that is not a number makes parseDouble throw NumberFormatException. Worked case:
        // "90061" gives 1 day with 3661 left over, so 1 hour, 1 minute and 1 second, and the
        // result is "1 " + dayLabel + " 01:01:01".
        double parseDouble = Double.parseDouble(time);
        double d = parseDouble;
        double floor = Math.floor(d / 86400);
        double d2 = parseDouble % 86400;
        double floor2 = Math.floor(d2 / 3600);
        double d3 = d2 % 3600;
        double floor3 = Math.floor(d3 / 60);
        double d4 = d3 % 60;
        // Under one day the prefix stays empty, so the result still starts with the space from the
        // pattern; "59.9" gives " 00:00:59" because the int casts drop the fraction.
        if (floor > 0.0d) {
            if (floor == 1.0d) {
                timeString = ((int) floor) + " " + this.dayLabel;
            } else {
                timeString = ((int) floor) + " " + this.daysLabel;
            }
        } else {
            timeString = "";
        }
        String format = String.format(" %02d:%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf((int) floor2), Integer.valueOf((int) floor3), Integer.valueOf((int) d4)}, 3));
        return timeString + format;
    }
}
