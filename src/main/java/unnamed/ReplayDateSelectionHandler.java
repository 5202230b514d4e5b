/*
 * Callback for the replay filter's date pickers. It takes the picked instant in milliseconds, puts
 * the day into the activity's end or start calendar, and shows that calendar as dd/MM/yyyy in the
 * matching input. It then asks the activity to re-check the date range. The kind given at
 * construction decides which end of the range is edited, and each call returns Unit.
 */
package unnamed;

import android.widget.EditText;

import java.util.TimeZone;

import java.util.Calendar;

import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReplayDateSelectionHandler implements Function1 {
    /**
     * 0 edits the end date; any other value edits the start date.
     */
    public final int kind;
    public final ReplayFilterActivity activity;

    public ReplayDateSelectionHandler(ReplayFilterActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unitValue = Unit.INSTANCE;
        ReplayFilterActivity activity = this.activity;
        switch (i) {
            case 0:
                // The argument must be a Long, otherwise this cast throws ClassCastException
                // before any calendar is touched.
                Long selectedDate = (Long) obj;
                int i2 = ReplayFilterActivity.FILTER_MODE_DEFAULT;
                Calendar newDate = Calendar.getInstance();
                NullChecks.checkNotNull(selectedDate);
                newDate.setTimeInMillis(selectedDate.longValue());
                // Setting the zone to UTC after the instant makes the calendar read its fields in
                // UTC. If the picker reports midnight UTC of the chosen day, reading the fields in
                // a zone such as UTC-4 would give 20:00 of the previous day, one day too early.
                newDate.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Passes the day-of-month (5), month (2) and year (1) field codes, in that order,
                // together with activity.endCalendar and the picked date; no time-of-day field is
                // passed.
                LogFormat.copyCalendarField(activity.endCalendar, newDate, 5, 5);
                LogFormat.copyCalendarField(activity.endCalendar, newDate, 2, 2);
                LogFormat.copyCalendarField(activity.endCalendar, newDate, 1, 1);
                Calendar calendar = activity.endCalendar;
                ActivityReplayFilterBinding activityReplayFilterBinding = activity.viewBinding;
                if (activityReplayFilterBinding != null) {
                    ReplayFilterActivity.formatDate("dd/MM/yyyy", calendar, (EditText) activityReplayFilterBinding.endDateInput);
                    // Runs only after endCalendar and its input have been updated, so the range
                    // check sees the newly picked end date.
                    activity.validateDateRange();
                    return unitValue;
                } else {
                    // When viewBinding was never set, the uninitialized property is reported here
                    // and the branch neither formats nor validates.
                    NullChecks.throwUninitializedPropertyAccess("viewBinding");
                    throw null;
                }
            default:
                Long selectedDate2 = (Long) obj;
                int i3 = ReplayFilterActivity.FILTER_MODE_DEFAULT;
                Calendar newDate2 = Calendar.getInstance();
                NullChecks.checkNotNull(selectedDate2);
                newDate2.setTimeInMillis(selectedDate2.longValue());
                newDate2.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Same steps as kind 0, applied to startCalendar and startDateInput instead.
                LogFormat.copyCalendarField(activity.startCalendar, newDate2, 5, 5);
                LogFormat.copyCalendarField(activity.startCalendar, newDate2, 2, 2);
                LogFormat.copyCalendarField(activity.startCalendar, newDate2, 1, 1);
                Calendar calendar2 = activity.startCalendar;
                ActivityReplayFilterBinding activityReplayFilterBinding2 = activity.viewBinding;
                if (activityReplayFilterBinding2 != null) {
                    ReplayFilterActivity.formatDate("dd/MM/yyyy", calendar2, (EditText) activityReplayFilterBinding2.startDateInput);
                    activity.validateDateRange();
                    return unitValue;
                } else {
                    NullChecks.throwUninitializedPropertyAccess("viewBinding");
                    throw null;
                }
        }
    }
}
