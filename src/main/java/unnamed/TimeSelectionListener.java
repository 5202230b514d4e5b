/*
 * A time picker's confirm click shared by two screens, the report fragment and the replay filter.
 * It writes the picked hour and minute into that screen's start or end calendar, rewrites the
 * matching HH:mm text from that calendar, and then asks the screen to check the range again. The
 * owner is held as Object, and onClick picks the screen by the owner's type.
 */
package unnamed;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Calendar;

import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterActivity;
import py.com.globalsat.mobiletracking.ui.reports.ReportFormFragment;

/**
 * TimeSelectedHandler for the report fragment and the replay filter: the picked hour and minute go
 * into the start (field 0) or end (field 1) calendar and its text, then the range is checked.
 */
public final class TimeSelectionListener implements View.OnClickListener {
    public final Object owner;
    public final MaterialTimePicker picker;
    public final int field;

    public TimeSelectionListener(ReportFormFragment fragment, MaterialTimePicker picker, int field) {
        this((Object) fragment, picker, field);
    }

    public TimeSelectionListener(ReplayFilterActivity activity, MaterialTimePicker picker, int field) {
        this((Object) activity, picker, field);
    }

    /**
     * The public constructors cast their owner to Object so that this private constructor is
     * chosen rather than themselves.
     */
    private TimeSelectionListener(Object owner, MaterialTimePicker picker, int field) {
        this.owner = owner;
        this.picker = picker;
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        if (owner instanceof ReportFormFragment) {
            ReportFormFragment fragment = (ReportFormFragment) owner;
            Calendar calendar = field == 0 ? fragment.startCalendar : fragment.endCalendar;
            setTime(calendar);
            ReportFormFragment.bindDateField("HH:mm", calendar,
                    field == 0 ? fragment.viewBinding.startTimeEdit : fragment.viewBinding.endTimeEdit);
            fragment.validateDateRange();
        } else {
            // Any owner that is not the fragment is taken to be the replay activity, the only
            // other type the public constructors accept.
            ReplayFilterActivity activity = (ReplayFilterActivity) owner;
            Calendar calendar = field == 0 ? activity.startCalendar : activity.endCalendar;
            setTime(calendar);
            ReplayFilterActivity.formatDate("HH:mm", calendar,
                    field == 0 ? activity.viewBinding.startTimeText : activity.viewBinding.endTimeText);
            activity.validateDateRange();
        }
    }

    /**
     * Only the hour and minute change, and the date and seconds stay. For example, picking 14:05
     * on a calendar at 09:30:15 gives 14:05:15.
     */
    private void setTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
        calendar.set(Calendar.MINUTE, picker.getMinute());
    }
}
