package unnamed;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import py.com.globalsat.mobiletracking.ui.reports.ReportFormActivity;

/**
 * Writes a picked date into the report form's start (field 0) or end (field 1) calendar and its
 * text, then checks the range. Only day, month and year are taken, read in UTC as the picker gives
 * them; the time of day is kept.
 */
public final class DateSelectedHandler implements Function1 {
    public final ReportFormActivity activity;
    public final int field;

    public DateSelectedHandler(ReportFormActivity activity, int field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public Object invoke(Object selection) {
        Calendar calendar = field == 0 ? activity.startCalendar : activity.endCalendar;
        LogFormat.setPickedDay(calendar, (Long) selection);
        ReportFormActivity.formatDateInto("dd/MM/yyyy", calendar,
                field == 0 ? activity.viewBinding.startDate : activity.viewBinding.endDate);
        activity.validateDateRange();
        return Unit.INSTANCE;
    }
}
