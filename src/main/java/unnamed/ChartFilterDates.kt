package unnamed

import android.widget.EditText
import java.util.Calendar
import py.com.globalsat.mobiletracking.ui.chart.ChartFilterFragment

// The chart filter's range as its click listener handles it: the start and end calendars, a picked
// day (UTC millis, only day, month and year taken) or a picked time written into a calendar and its
// field, then the range check.

val ChartFilterFragment.startDate: Calendar? get() = startCalendar
val ChartFilterFragment.endDate: Calendar? get() = endCalendar

fun ChartFilterFragment.setStartDate(selection: Long) = setDay(startCalendar!!, binding!!.startDateText, selection)

fun ChartFilterFragment.setEndDate(selection: Long) = setDay(endCalendar!!, binding!!.endDateText, selection)

fun ChartFilterFragment.setStartTime(newHour: Int, newMinute: Int) =
    setTime(startCalendar!!, binding!!.startTimeText, newHour, newMinute)

fun ChartFilterFragment.setEndTime(newHour: Int, newMinute: Int) =
    setTime(endCalendar!!, binding!!.endTimeText, newHour, newMinute)

private fun ChartFilterFragment.setDay(calendar: Calendar, field: EditText, selection: Long) {
    LogFormat.setPickedDay(calendar, selection)
    ChartFilterFragment.formatDate("dd/MM/yyyy", calendar, field)
    validateDateRange()
}

private fun ChartFilterFragment.setTime(calendar: Calendar, field: EditText, hour: Int, minute: Int) {
    calendar.set(Calendar.HOUR_OF_DAY, hour)
    calendar.set(Calendar.MINUTE, minute)
    ChartFilterFragment.formatDate("HH:mm", calendar, field)
    validateDateRange()
}
