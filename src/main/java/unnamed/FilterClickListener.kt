/*
 * Handles clicks on the chart filter screen. The action number fixed at construction decides what
 * a click does: open a date or time picker for the start or end of the range, set the view model's
 * filter type from a radio button, request vehicle data for the range, or open the vehicle list
 * dialog. Pickers read the fragment's startDate and endDate and return the chosen value through
 * the fragment's setters, so both must be non-null before any picker or load click.
 */
package unnamed

import android.view.View
import android.widget.RadioButton
import androidx.lifecycle.viewModelScope
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.ui.chart.ChartFilterFragment
import py.com.globalsat.mobiletracking.ui.chart.ChartViewModel

class FilterClickListener(fragment: ChartFilterFragment, action: Int) : View.OnClickListener {

    val fragment: ChartFilterFragment
    /**
     * Selects the branch in onClick: 0 and 1 are dates, 2 and 3 are times, 4 and 5 are filter
     * type, 6 is load, and any other value opens the vehicle list.
     */
    val action: Int

    init {
        this.fragment = fragment
        this.action = action
    }

    override fun onClick(view: View?) {

        when (action) {


            0 -> {
                // MaterialDatePicker selections are UTC milliseconds, so only the day, month and
                // year of startDate are copied into a UTC calendar; the hour and minute keep the
                // current UTC time.
                val calStartDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

                calStartDate[Calendar.DAY_OF_MONTH] = fragment.startDate!![Calendar.DAY_OF_MONTH]
                calStartDate[Calendar.MONTH] = fragment.startDate!![Calendar.MONTH]

                calStartDate[Calendar.YEAR] = fragment.startDate!![Calendar.YEAR]

                val builder = MaterialDatePicker.Builder.datePicker()
                builder.setTitleText(2131952093)
                builder.setSelection(
                    calStartDate.timeInMillis
                )

                val picker = builder.build()
                // The picker hands back the selected day as UTC milliseconds, and setStartDate
                // receives them unchanged.
                picker.addOnPositiveButtonClickListener { fragment.setStartDate(it) }
                picker.show(fragment.parentFragmentManager, "Datepickerdialog")
            }


            1 -> {
                // Same steps as the start date branch, but it reads endDate and confirms through
                // setEndDate.
                val calEndDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

                calEndDate[Calendar.DAY_OF_MONTH] = fragment.endDate!![Calendar.DAY_OF_MONTH]
                calEndDate[Calendar.MONTH] = fragment.endDate!![Calendar.MONTH]

                calEndDate[Calendar.YEAR] = fragment.endDate!![Calendar.YEAR]

                val builder = MaterialDatePicker.Builder.datePicker()
                builder.setTitleText(2131952093)
                builder.setSelection(
                    calEndDate.timeInMillis
                )

                val picker = builder.build()
                picker.addOnPositiveButtonClickListener { fragment.setEndDate(it) }
                picker.show(fragment.parentFragmentManager, "Datepickerdialog")
            }


            2 -> {
                // Uses a 24-hour clock preset to the start's hour and minute; on confirm only hour
                // and minute reach setStartTime, and the date part stays with the fragment.
                val picker = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(fragment.startDate!![Calendar.HOUR_OF_DAY])
                    .setMinute(fragment.startDate!![Calendar.MINUTE])
                    .setTitleText(R.string.title_time_picker)
                    .build()

                picker.addOnPositiveButtonClickListener {
                    fragment.setStartTime(
                        newHour = picker.hour, newMinute = picker.minute
                    )
                }
                picker.show(fragment.parentFragmentManager, "Timepickerdialog")
            }

            3 -> {
                // Mirrors the start time branch, using endDate and setEndTime.
                val picker = MaterialTimePicker.Builder()
                    .setTimeFormat(TimeFormat.CLOCK_24H)
                    .setHour(fragment.endDate!![Calendar.HOUR_OF_DAY])
                    .setMinute(fragment.endDate!![Calendar.MINUTE])
                    .setTitleText(R.string.title_time_picker)
                    .build()

                picker.addOnPositiveButtonClickListener {
                    fragment.setEndTime(
                        newHour = picker.hour, newMinute = picker.minute
                    )
                }
                picker.show(fragment.parentFragmentManager, "Timepickerdialog")
            }

            4 -> {
                // The view must be a RadioButton or the cast throws; only a checked button changes
                // the filter type, so the click that unchecks the other button has no effect.
                val chartFilterType = (view as RadioButton).isChecked
                val radioButtonViewId = view.id


                // Unique day maps to 0 and several days maps to 1; any other id leaves filterType
                // unchanged.
                when (radioButtonViewId) {

                    R.id.chart_filter_type_unique_day -> if (chartFilterType) {
                        fragment.viewModel.filterType = 0
                    }
                    R.id.chart_filter_type_several_days -> if (chartFilterType) {
                        fragment.viewModel.filterType = 1
                    }
                }

            }

            5 -> {
                // Handled exactly like action 4.
                val chartFilterType = (view as RadioButton).isChecked
                val radioButtonViewId = view.id


                when (radioButtonViewId) {

                    R.id.chart_filter_type_unique_day -> if (chartFilterType) {
                        fragment.viewModel.filterType = 0
                    }
                    R.id.chart_filter_type_several_days -> if (chartFilterType) {
                        fragment.viewModel.filterType = 1
                    }
                }

            }



            6 -> {
                val binding = fragment.binding
                // Loading goes ahead only if none of the four inputs currently shows an error.
                val noEmptyErrors = !binding.startDateInput.isErrorEnabled &&
                        !binding.endDateInput.isErrorEnabled &&
                        !binding.startTimeInput.isErrorEnabled &&
                        !binding.endTimeInput.isErrorEnabled
                if (noEmptyErrors) {
                    // Without a selected vehicle nothing is loaded, and a long snackbar asks for
                    // the tracking system to be configured.
                    if (fragment.viewModel.vehicle == null) {
                        Snackbar.make(
                            binding.root, R.string.configure_the_tracking_system, Snackbar.LENGTH_LONG
                        ).show()
                    } else {
                        // Both bounds are sent as text with two-digit day and month, a four-digit
                        // year and 24-hour time including seconds, in the device locale.
                        val format: DateFormat = SimpleDateFormat(
                            "dd/MM/yyyy HH:mm:ss", Locale.getDefault()
                        )
                        val startDate: String = format.format(fragment.startDate!!.time)
                        val endDate: String = format.format(fragment.endDate!!.time)
                        val viewModel: ChartViewModel = fragment.viewModel

                        // loadVehicleData suspends, so it runs in viewModelScope, which cancels it
                        // if the view model is cleared.
                        viewModel.viewModelScope.launch {
                            viewModel.loadVehicleData(startDate, endDate)
                        }
                    }
                }
            }
            else -> {
                // chartFragment is set before show so the dialog has it from the start; the dialog
                // is non-cancelable and belongs to the chart fragment's child manager.
                val vehicleListFragment = VehicleListDialogFragment()
                vehicleListFragment.chartFragment = fragment
                vehicleListFragment.isCancelable = false
                vehicleListFragment.show(fragment.childFragmentManager, "VehiclesListModalFragment")
            }

        }
    }
}
