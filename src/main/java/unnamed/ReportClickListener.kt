/*
 * Handles clicks for the report form, with one listener class serving every control; the clickType
 * fixed at construction picks the behaviour. Cases 0 and 7 open date pickers and 8 and 9 open
 * 24-hour time pickers for the start and end of the range. Each picker hands its confirmed choice
 * to a handler tagged 0 for the start or 1 for the end. Cases 4 and 5 show non-cancelable
 * selection dialogs, case 6 validates and sends, and every other value forwards the clicked radio
 * button to onReportTypeChecked. The activity's initCalendar and finalCalendar must be set before
 * any date, time or send click.
 */
package unnamed

import android.view.View
import android.widget.RadioButton

import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.MaterialDatePicker.Builder as DatePickerBuilder
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import py.com.globalsat.mobiletracking.ui.reports.ReportFormActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import unnamed.DateSelectionListener as PositiveClickAdapter

/**
 * Click handler for the report form's date, time, report type and send views.
 */
class ReportClickListener(
    private val activity: ReportFormActivity,
    private val clickType: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (clickType) {
            0 -> {
                // MaterialDatePicker reads its selection as UTC milliseconds, so the date is
                // rebuilt in a UTC calendar. Copying day, month and year from the activity's
                // calendar keeps the preselected day the same as the one shown on the form.
                val calendarUTC = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                LogFormat.copyField(activity.initCalendar, 5, calendarUTC, 5) // 5 is DAY_OF_MONTH
                LogFormat.copyField(activity.initCalendar, 2, calendarUTC, 2) // 2 is MONTH

                val calendarUTC2 = activity.initCalendar!!
                // The !! throws if initCalendar is still null when the picker is opened.
                calendarUTC.set(1, calendarUTC2.get(1)) // 1 is YEAR

                val builder = DatePickerBuilder.datePicker()
                builder.setTitleText(2131952093)
                builder.setSelection(calendarUTC.getTimeInMillis())
                val materialDatePicker = builder.build()

                // The 0 marks this as the start date, and case 7 passes 1 for the end date. Both
                // cases use the same title and fragment tag.
                val listener = DateSelectedHandler(activity, 0)
                materialDatePicker.addOnPositiveButtonClickListener(PositiveClickAdapter(listener, 4))
                materialDatePicker.show(activity.supportFragmentManager, "Datepickerdialog")
            }

            1 -> {
                // Cases 1, 2, 3, 10, 11 and the else branch all do this. The clicked view must be
                // a non-null RadioButton, or the cast throws.
                activity.onReportTypeChecked(v as RadioButton)
            }

            2 -> {
                activity.onReportTypeChecked(v as RadioButton)
            }

            3 -> {
                activity.onReportTypeChecked(v as RadioButton)
            }

            4 -> {
                // Because the dialog is not cancelable, the user cannot dismiss it by pressing
                // back or tapping outside it.
                val dialogFragment = EventSelectionDialogFragment()
                dialogFragment.setCancelable(false)
                dialogFragment.show(activity.supportFragmentManager, "EventModalDialogFragment")
            }

            5 -> {
                val dialogFragment = WaypointSelectionDialogFragment()
                dialogFragment.setCancelable(false)
                dialogFragment.show(activity.supportFragmentManager, "WaypointModalDialogFragment")
            }

            6 -> {
                // Validation runs first so that the error flags checked below reflect the current
                // dates and times.
                activity.validateDateRange()
                val binding = activity.viewBinding
                // Only send when none of the date and time inputs shows an error
                if (!binding.initDateInput.isErrorEnabled && !binding.initTimeInput.isErrorEnabled &&
                    !binding.finalDateInput.isErrorEnabled && !binding.finalTimeInput.isErrorEnabled
                ) {
                    // Both ends are formatted in the default locale and the device time zone as a
                    // two-digit day and month, a four-digit year, and 24-hour time with seconds.
                    val dateFormatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    val calendarUTC3 = activity.initCalendar!!
                    val initDate = dateFormatter.format(calendarUTC3.getTime())
                    val calendarUTC4 = activity.finalCalendar!!
                    val finalDate = dateFormatter.format(calendarUTC4.getTime())

                    // The activity keeps the exact strings that are sent, so later code sees the
                    // same range as the request.
                    activity.initDate = initDate
                    activity.finalDate = finalDate

                    // Report types map to a LoadReportCoroutine mode: 2 gives 3, 0 gives 2, 1
                    // gives 1 and 5 gives 0, each launched in the view model's scope. Types 3 and
                    // 4 call dedicated view-model loaders. Any other value sends nothing, even
                    // though validation passed.
                    val reportType = activity.reportType
                    if (reportType == 2) {
                        val vm = activity.getViewModel()
                        CoroutineBuilders.launch(
                            vm.viewModelScope,
                            null,
                            LoadReportCoroutine(vm, initDate, finalDate, null, 3),
                            3
                        )
                    } else if (reportType == 0) {
                        val vm = activity.getViewModel()
                        CoroutineBuilders.launch(
                            vm.viewModelScope,
                            null,
                            LoadReportCoroutine(vm, initDate, finalDate, null, 2),
                            3
                        )
                    } else if (reportType == 1) {
                        val vm = activity.getViewModel()
                        CoroutineBuilders.launch(
                            vm.viewModelScope,
                            null,
                            LoadReportCoroutine(vm, initDate, finalDate, null, 1),
                            3
                        )
                    } else if (reportType == 3) {
                        // Trip stops and trip stop details are loaded through the view model's own
                        // methods instead of a LoadReportCoroutine.
                        activity.getViewModel().loadTripStops(initDate, finalDate)
                    } else if (reportType == 4) {
                        activity.getViewModel().loadTripStopDetails(initDate, finalDate)
                    } else if (reportType == 5) {
                        val vm = activity.getViewModel()
                        CoroutineBuilders.launch(
                            vm.viewModelScope,
                            null,
                            LoadReportCoroutine(vm, initDate, finalDate, null, 0),
                            3
                        )
                    }
                }
            }

            7 -> {
                // This mirrors case 0 for the end date, so finalCalendar must be non-null here.
                val calendarUTC5 = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                LogFormat.copyField(activity.finalCalendar, 5, calendarUTC5, 5) // 5 is DAY_OF_MONTH
                LogFormat.copyField(activity.finalCalendar, 2, calendarUTC5, 2) // 2 is MONTH

                val calendarUTC6 = activity.finalCalendar!!
                calendarUTC5.set(1, calendarUTC6.get(1)) // 1 is YEAR

                val builder2 = DatePickerBuilder.datePicker()
                builder2.setTitleText(2131952093)
                builder2.setSelection(calendarUTC5.getTimeInMillis())
                val materialDatePicker2 = builder2.build()

                // The handler is tagged 1, so a confirmed date updates the end of the range.
                materialDatePicker2.addOnPositiveButtonClickListener(PositiveClickAdapter(DateSelectedHandler(activity, 1), 5))
                materialDatePicker2.show(activity.supportFragmentManager, "Datepickerdialog")
            }

            8 -> {
                // The 24-hour picker takes its hour and minute from initCalendar, so seconds are
                // never carried over.
                val initialDate = activity.initCalendar
                val calendarUTC12 = initialDate!!
                val initialDate2 = activity.initCalendar
                val timePicker = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(calendarUTC12.get(11)) // 11 is HOUR_OF_DAY
                    .setMinute(initialDate2!!.get(12)) // 12 is MINUTE
                    .setTitleText(2131952096)
                    .build()

                // The handler receives the picker itself so it can read the chosen hour and
                // minute. Its 0 marks the start time.
                timePicker.addOnPositiveButtonClickListener(TimeSelectedHandler(activity, timePicker, 0))
                timePicker.show(activity.supportFragmentManager, "Timepickerdialog")
            }

            // This mirrors case 8 but seeds the picker from finalCalendar and tags the handler
            // with 1 for the end time.
            9 -> {
                val initialDate2 = activity.finalCalendar
                val calendar = initialDate2!!
                val initialDate3 = activity.finalCalendar
                val timePicker2 = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(calendar.get(11)) // 11 is HOUR_OF_DAY
                    .setMinute(initialDate3!!.get(12)) // 12 is MINUTE
                    .setTitleText(2131952096)
                    .build()

                timePicker2.addOnPositiveButtonClickListener(TimeSelectedHandler(activity, timePicker2, 1))
                timePicker2.show(activity.supportFragmentManager, "Timepickerdialog")
            }

            10 -> {
                activity.onReportTypeChecked(v as RadioButton)
            }

            11 -> {
                activity.onReportTypeChecked(v as RadioButton)
            }

            else -> {
                activity.onReportTypeChecked(v as RadioButton)
            }
        }
    }
}
