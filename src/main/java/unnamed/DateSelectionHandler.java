package unnamed;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import py.com.globalsat.mobiletracking.ui.reports.ReportFormFragment;

/**
 * DateSelectedHandler for the report fragment: the picked day goes into the start (field 0) or end
 * (field 1) calendar and its text, then the range is checked.
 */
public final class DateSelectionHandler implements Function1 {
    public final ReportFormFragment fragment;
    public final int field;

    public DateSelectionHandler(ReportFormFragment fragment, int field) {
        this.fragment = fragment;
        this.field = field;
    }

    @Override
    public Object invoke(Object selection) {
        Calendar calendar = field == 0 ? fragment.startCalendar : fragment.endCalendar;
        LogFormat.setPickedDay(calendar, (Long) selection);
        ReportFormFragment.bindDateField("dd/MM/yyyy", calendar,
                field == 0 ? fragment.viewBinding.startDateEdit : fragment.viewBinding.endDateEdit);
        fragment.validateDateRange();
        return Unit.INSTANCE;
    }
}
