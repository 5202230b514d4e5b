/*
 * Reacts to clicks on the report form, with one listener type serving all its controls and the
 * action number fixed at construction picking the branch. Date and time branches open Material
 * pickers preset from the fragment's start or end calendar and hand the confirmed value to
 * separate listeners. Dialog branches open non-cancelable selection dialogs on the parent fragment
 * manager. Action 7 validates the form and, if it passes, formats both calendars and starts the
 * report matching the fragment's report type. startCalendar and endCalendar must be set before any
 * date, time or submit click, because those branches dereference them with !!.
 */
package unnamed

import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import py.com.globalsat.mobiletracking.R
import unnamed.DateSelectionListener as PositiveButtonAdapter
import py.com.globalsat.mobiletracking.ui.reports.ReportFormFragment

/** Handles the clicks of the report form; [action] selects which control was clicked. */
class ReportFormClickListener(
    private val fragment: ReportFormFragment,
    private val action: Int
) : View.OnClickListener {

    /**
     * Fragment state is read at click time, not at construction, so each click sees the current
     * calendars, vehicle selection and report type.
     */
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The date picker takes its selection as UTC milliseconds, so only day, month and
                // year are copied from startCalendar into a UTC calendar; hour and minute stay
                // those of the current moment.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar.set(Calendar.DAY_OF_MONTH, fragment.startCalendar!!.get(Calendar.DAY_OF_MONTH))
                calendar.set(Calendar.MONTH, fragment.startCalendar!!.get(Calendar.MONTH))
                calendar.set(Calendar.YEAR, fragment.startCalendar!!.get(Calendar.YEAR))
                val materialDatePickerBuild = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(R.string.select_date)
                    .setSelection(calendar.timeInMillis)
                    .build()
                // On confirmation the adapter forwards the picked date to a DateSelectionHandler
                // in mode 0, used for the start date; action 9 uses mode 1 for the end date.
                materialDatePickerBuild.addOnPositiveButtonClickListener(
                    PositiveButtonAdapter(DateSelectionHandler(fragment, 0), 6)
                )
                materialDatePickerBuild.show(fragment.parentFragmentManager, "Datepickerdialog")
            }
            // The cast throws ClassCastException unless these actions are attached to
            // RadioButtons; the else branch does the same for any action number not listed.
            1, 2, 3, 4, 12 -> fragment.onReportTypeSelected(view as RadioButton)
            5 -> {
                val eventSelectionDialogFragment = EventSelectionDialogFragment()
                // Non-cancelable, so back press or an outside touch does not dismiss the dialog;
                // the same holds for the waypoint and vehicle dialogs.
                eventSelectionDialogFragment.isCancelable = false
                eventSelectionDialogFragment.show(fragment.parentFragmentManager, "EventModalDialogFragment")
            }
            6 -> {
                val waypointSelectionDialogFragment = WaypointSelectionDialogFragment()
                waypointSelectionDialogFragment.isCancelable = false
                waypointSelectionDialogFragment.show(fragment.parentFragmentManager, "WaypointModalDialogFragment")
            }
            7 -> {
                // validateDateRange must run first, because the check below reads the error flags
                // it leaves on the four date and time inputs; any enabled flag ends the click here
                // with nothing started.
                fragment.validateDateRange()
                val fragmentReportsBinding = fragment.viewBinding
                if (!fragmentReportsBinding.startDateInput.isErrorEnabled &&
                    !fragmentReportsBinding.startTimeInput.isErrorEnabled &&
                    !fragmentReportsBinding.endDateInput.isErrorEnabled &&
                    !fragmentReportsBinding.endTimeInput.isErrorEnabled
                ) {
                    // With valid dates but no vehicle chosen, only a snackbar is shown and no
                    // report starts.
                    if (fragment.viewModel.selectedVehicle == null) {
                        Snackbar.make(fragment.viewBinding.root, R.string.vehicle_list_empty, Snackbar.LENGTH_LONG).show()
                    } else {
                        // Both bounds use the same pattern in the device locale, so a bound at
                        // 14:05 ends in "14:05:00" with seconds always present.
                        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                        val str = simpleDateFormat.format(fragment.startCalendar!!.time)
                        val strFormat = simpleDateFormat.format(fragment.endCalendar!!.time)
                        // The strings kept on the fragment are the same ones passed to the
                        // request, so the stored and requested bounds always match.
                        fragment.startDateText = str
                        fragment.endDateText = strFormat
                        // Report types map to request modes: type 2 gives mode 3, type 0 gives
                        // mode 2, type 1 gives mode 1 and type 5 gives mode 0. Types 3 and 4 call
                        // the view model loaders directly, and any other type starts nothing.
                        // Requests run in viewModelScope, so they belong to the view model's
                        // lifetime, not the view's.
                        when (fragment.reportType) {
                            2 -> {
                                val viewModel = fragment.viewModel
                                viewModel.viewModelScope.launch(block = ReportRequest(viewModel, str, strFormat, 3))
                            }
                            0 -> {
                                val viewModel = fragment.viewModel
                                viewModel.viewModelScope.launch(block = ReportRequest(viewModel, str, strFormat, 2))
                            }
                            1 -> {
                                val viewModel = fragment.viewModel
                                viewModel.viewModelScope.launch(block = ReportRequest(viewModel, str, strFormat, 1))
                            }
                            3 -> fragment.viewModel.loadEventsReport(str, strFormat)
                            4 -> fragment.viewModel.loadWaypointsReport(str, strFormat)
                            5 -> {
                                val viewModel = fragment.viewModel
                                viewModel.viewModelScope.launch(block = ReportRequest(viewModel, str, strFormat, 0))
                            }
                        }
                    }
                }
            }
            8 -> {
                val vehiclesListModalFragment = VehiclesListModalFragment()
                // The fragment reference is set before show, so the modal already holds it when it
                // is displayed.
                vehiclesListModalFragment.reportFragment = fragment
                vehiclesListModalFragment.isCancelable = false
                vehiclesListModalFragment.show(fragment.parentFragmentManager, "VehiclesListModalFragment")
            }
            9 -> {
                // Mirrors action 0 but is seeded from endCalendar and confirms through handler
                // mode 1.
                val calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar.set(Calendar.DAY_OF_MONTH, fragment.endCalendar!!.get(Calendar.DAY_OF_MONTH))
                calendar.set(Calendar.MONTH, fragment.endCalendar!!.get(Calendar.MONTH))
                calendar.set(Calendar.YEAR, fragment.endCalendar!!.get(Calendar.YEAR))
                val materialDatePickerBuild2 = MaterialDatePicker.Builder.datePicker()
                    .setTitleText(R.string.select_date)
                    .setSelection(calendar.timeInMillis)
                    .build()
                materialDatePickerBuild2.addOnPositiveButtonClickListener(
                    PositiveButtonAdapter(DateSelectionHandler(fragment, 1), 7)
                )
                materialDatePickerBuild2.show(fragment.parentFragmentManager, "Datepickerdialog")
            }
            10 -> {
                // A 24-hour picker preset to startCalendar's hour and minute. The listener
                // receives the picker itself so it can read the chosen time, with mode 0 for the
                // start time.
                val materialTimePickerBuild = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(fragment.startCalendar!!.get(Calendar.HOUR_OF_DAY))
                    .setMinute(fragment.startCalendar!!.get(Calendar.MINUTE))
                    .setTitleText(2131952096)
                    .build()
                materialTimePickerBuild.addOnPositiveButtonClickListener(
                    TimeSelectionListener(fragment, materialTimePickerBuild, 0)
                )
                materialTimePickerBuild.show(fragment.parentFragmentManager, "Timepickerdialog")
            }
            11 -> {
                // Mirrors action 10 for endCalendar, with listener mode 1.
                val materialTimePickerBuild = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(fragment.endCalendar!!.get(Calendar.HOUR_OF_DAY))
                    .setMinute(fragment.endCalendar!!.get(Calendar.MINUTE))
                    .setTitleText(2131952096)
                    .build()
                materialTimePickerBuild.addOnPositiveButtonClickListener(
                    TimeSelectionListener(fragment, materialTimePickerBuild, 1)
                )
                materialTimePickerBuild.show(fragment.parentFragmentManager, "Timepickerdialog")
            }
            else -> fragment.onReportTypeSelected(view as RadioButton)
        }
    }
}
