package unnamed;

import android.view.View;

import com.google.android.material.timepicker.MaterialTimePicker;

import java.util.Calendar;

import py.com.globalsat.mobiletracking.ui.reports.ReportFormActivity;

/**
 * Positive button of the report form's time pickers: the picked hour and minute go into the start
 * (field 0) or end (field 1) calendar and its text, then the range is checked.
 */
public final class TimeSelectedHandler implements View.OnClickListener {
    public final ReportFormActivity activity;
    public final MaterialTimePicker picker;
    public final int field;

    public TimeSelectedHandler(ReportFormActivity activity, MaterialTimePicker picker, int field) {
        this.activity = activity;
        this.picker = picker;
        this.field = field;
    }

    @Override
    public void onClick(View view) {
        Calendar calendar = field == 0 ? activity.startCalendar : activity.endCalendar;
        calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
        calendar.set(Calendar.MINUTE, picker.getMinute());
        ReportFormActivity.formatDateInto("HH:mm", calendar,
                field == 0 ? activity.viewBinding.startTime : activity.viewBinding.endTime);
        activity.validateDateRange();
    }
}
