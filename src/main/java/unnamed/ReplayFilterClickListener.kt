/*
 * Handles every click on the replay filter screen, routing by the action index fixed at
 * construction. Two actions forward the clicked radio button to the activity, and four open
 * Material date or time pickers seeded from the activity's start or end calendar. Any other value
 * validates the form and launches a replay request in the view model's scope. Pickers never change
 * the calendars here; their positive-button listeners are handed the activity instead. The submit
 * path reads startCalendar, endCalendar, filterMode and selectedEventIds from the activity, and a
 * null calendar makes the !! reads throw.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.RadioButton

import androidx.lifecycle.viewModelScope
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterActivity

// Click handler for the replay filter screen; action picks the control that was clicked
class ReplayFilterClickListener(
    val activity: ReplayFilterActivity,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            // Actions 0 and 1 take the same path; the cast throws ClassCastException if the
            // listener is attached to a view that is not a RadioButton.
            0 -> activity.onFilterRadioChanged(v as RadioButton)
            1 -> activity.onFilterRadioChanged(v as RadioButton)
            2 -> {
                // Builds a UTC calendar that carries only the day, month and year of
                // startCalendar, because MaterialDatePicker takes its selection as UTC
                // milliseconds; the time of day stays at the moment of the click.
                val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                calendar.set(5, activity.startCalendar!![5])
                calendar.set(2, activity.startCalendar!![2])
                calendar.set(1, activity.startCalendar!![1])
                val builder = MaterialDatePicker.Builder.datePicker()
                builder.setTitleText(R.string.select_date)
                builder.setSelection(calendar.timeInMillis)
                val picker = builder.build()
                // The start picker pairs handler index 1 with listener index 3, and the end-date
                // branch below pairs 0 with 2, so keep these pairs matched when editing either
                // branch.
                picker.addOnPositiveButtonClickListener(
                    DateSelectionListener(ReplayDateSelectionHandler(activity, 1), 3)
                )
                picker.show(activity.getSupportFragmentManager(), "Datepickerdialog")
            }
            3 -> {
                // Seeds the picker the same way as the start-date branch, but from endCalendar.
                val startDate: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
                startDate.set(5, activity.endCalendar!![5])
                startDate.set(2, activity.endCalendar!![2])
                startDate.set(1, activity.endCalendar!![1])
                val builder2 = MaterialDatePicker.Builder.datePicker()
                builder2.setTitleText(R.string.select_date)
                builder2.setSelection(startDate.timeInMillis)
                val picker2 = builder2.build()
                picker2.addOnPositiveButtonClickListener(
                    DateSelectionListener(ReplayDateSelectionHandler(activity, 0), 2)
                )
                picker2.show(activity.getSupportFragmentManager(), "Datepickerdialog")
            }
            4 -> {
                // The time model is first reset to 00:00 and then given the hour (0–23) and minute
                // of startCalendar, so a start of 14:30 opens the dial at 14:30.
                val builder: PickerTime =
                    PickerTime(1)
                builder.minute = 0
                builder.hour = 0
                builder.hour = activity.startCalendar!![Calendar.HOUR_OF_DAY]
                builder.minute = activity.startCalendar!![Calendar.MINUTE]
                // The picker is configured through its argument Bundle rather than its Builder,
                // and it gets zero ids for the button texts and the theme.
                val picker: MaterialTimePicker = MaterialTimePicker()
                val args = Bundle()
                args.putParcelable("TIME_PICKER_TIME_MODEL", builder)
                args.putInt("TIME_PICKER_TITLE_RES", 2131952096)
                args.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0)
                args.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0)
                args.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0)
                picker.setArguments(args)
                // TimeSelectionListener receives the picker itself with index 0, and the end-time
                // branch passes 1.
                picker.addOnPositiveButtonClickListener(TimeSelectionListener(activity, picker, 0))
                picker.show(activity.getSupportFragmentManager(), "Timepickerdialog")
            }
            5 -> {
                // Mirrors the start-time branch, using endCalendar.
                val builder2: PickerTime =
                    PickerTime(1)
                builder2.minute = 0
                builder2.hour = 0
                builder2.hour = activity.endCalendar!![Calendar.HOUR_OF_DAY]
                builder2.minute = activity.endCalendar!![Calendar.MINUTE]
                val picker2: MaterialTimePicker = MaterialTimePicker()
                val args2 = Bundle()
                args2.putParcelable("TIME_PICKER_TIME_MODEL", builder2)
                args2.putInt("TIME_PICKER_TITLE_RES", 2131952096)
                args2.putInt("TIME_PICKER_POSITIVE_BUTTON_TEXT_RES", 0)
                args2.putInt("TIME_PICKER_NEGATIVE_BUTTON_TEXT_RES", 0)
                args2.putInt("TIME_PICKER_OVERRIDE_THEME_RES_ID", 0)
                picker2.setArguments(args2)
                picker2.addOnPositiveButtonClickListener(TimeSelectionListener(activity, picker2, 1))
                picker2.show(activity.getSupportFragmentManager(), "Timepickerdialog")
            }
            else -> {
                val viewBinding: ActivityReplayFilterBinding = activity.viewBinding
                // Submission proceeds only when none of the four inputs shows an error;
                // otherwise the click does nothing.
                val isHardwareChecked: Boolean =
                    viewBinding.startDateLayout.isErrorEnabled
                        || viewBinding.startTimeLayout.isErrorEnabled
                        || viewBinding.endDateLayout.isErrorEnabled
                        || viewBinding.endTimeLayout.isErrorEnabled
                // Any input that shows an error makes the click do nothing, without further
                // feedback.
                if (!isHardwareChecked) {
                    val simpleFormatter =
                        SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault())
                    // Both calendars become zero-padded 24-hour text, so 9:05:00 is written as
                    // 09:05:00, and the two strings are logged and sent as they are.
                    val formatedStart: String = simpleFormatter.format(activity.startCalendar!!.time)
                    val formatedEnd: String = simpleFormatter.format(activity.endCalendar!!.time)
                    val vehicleUid = activity.getViewModel().targetStore.target
                    // A null target ends the click silently even though validation passed.
                    if (vehicleUid != null) {
                        AppLog.logger.log("Start date $formatedStart")
                        AppLog.logger.log("End date $formatedEnd")
                        // Mode 0 requests the replay by date range only, with the device language
                        // code such as "es". Any other mode also needs selected event ids.
                        if (activity.filterMode == 0) {
                            val viewModel: ReplayViewModel = activity.getViewModel()
                            val lang: String = Locale.getDefault().getLanguage()
                            CoroutineBuilders.launch(
                                viewModel.viewModelScope,
                                null,
                                ReplayRangeCoroutine(
                                    viewModel,
                                    formatedStart,
                                    formatedEnd,
                                    lang,
                                    null,
                                    3
                                ),
                                3
                            )
                        } else {
                            val eventIds = activity.selectedEventIds
                            // A null or empty event selection launches nothing, and the list is
                            // read again with !! once it has been checked.
                            if (eventIds != null && eventIds.size > 0) {
                                val viewModel2: ReplayViewModel = activity.getViewModel()
                                val eventIds2 = activity.selectedEventIds!!
                                val lang2: String = Locale.getDefault().getLanguage()
                                CoroutineBuilders.launch(
                                    viewModel2.viewModelScope,
                                    null,
                                    ReplayLoadCoroutine(
                                        viewModel2,
                                        eventIds2,
                                        formatedStart,
                                        formatedEnd,
                                        lang2,
                                        null
                                    ),
                                    3
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
