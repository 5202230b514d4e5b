/*
 * The form's listeners share the fragment's startCalendar and endCalendar. A picker writes the
 * chosen value into one calendar, rewrites the matching field and reruns validateDateRange.
 * Submitting reruns that check, then reads the four input layouts' error flags. Only when none is
 * set does it format both calendars into the fragment's date texts and launch VehicleSummaryLoad
 * in the view model's scope.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryFormFragment;
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryViewModel;

/**
 * Clicks of the vehicle summary form: kinds 0 and 1 pick the start and end date, 2 and 3 the start
 * and end time (each written into its calendar and field, then the range is checked), 4 requests
 * the summary PDF when the range shows no error.
 */
public final class FormClickListener implements View.OnClickListener {
    public final ReportVehicleSummaryFormFragment fragment;
    public final int kind;

    public FormClickListener(ReportVehicleSummaryFormFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        ReportVehicleSummaryFormBinding binding = fragment.viewBinding;
        // Kinds 0 to 3 pick values; every other kind, not only 4, falls to default and submits.
        switch (kind) {
            case 0:
                pickDate(fragment.startCalendar, binding.startDateInput);
                break;
            case 1:
                pickDate(fragment.endCalendar, binding.endDateInput);
                break;
            case 2:
                pickTime(fragment.startCalendar, binding.startTimeInput);
                break;
            case 3:
                pickTime(fragment.endCalendar, binding.endTimeInput);
                break;
            default:
                // The range is checked again right before the flags are read, so they reflect the
                // calendars as they are now.
                fragment.validateDateRange();
                if (binding.startDateLayout.isErrorEnabled() || binding.startTimeLayout.isErrorEnabled()
                        || binding.endDateLayout.isErrorEnabled() || binding.endTimeLayout.isErrorEnabled()) {
                    // A single field in error is enough to stop the request here.
                    return;
                }
                // Seconds are always printed and come from the calendar as it stands, because the
                // time picker sets only the hour and minute.
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.getDefault());
                // The same strings are kept on the fragment and passed to the load, so both always
                // agree.
                fragment.startDateText = format.format(fragment.startCalendar.getTime());
                fragment.endDateText = format.format(fragment.endCalendar.getTime());
                ReportVehicleSummaryViewModel viewModel = (ReportVehicleSummaryViewModel) fragment.viewModel.getValue();
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null,
                        new VehicleSummaryLoad(viewModel, fragment.startDateText, fragment.endDateText), 3);
                break;
        }
    }

    // The picker works in UTC millis, so the calendar's day is preselected as a UTC day
    private void pickDate(Calendar calendar, EditText field) {
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Only year, month and day are copied. The time of day stays at getInstance's current UTC
        // time.
        utc.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(2131952093).setSelection(utc.getTimeInMillis()).build();
        picker.addOnPositiveButtonClickListener(new DateSelectionListener(selection -> {
            // The calendar is updated first, so the rewritten field and the range check both see
            // the newly picked day.
            LogFormat.setPickedDay(calendar, (Long) selection);
            ReportVehicleSummaryFormFragment.updateDateField("dd/MM/yyyy", calendar, field);
            fragment.validateDateRange();
            return Unit.INSTANCE;
        }, 8));
        picker.show(fragment.getParentFragmentManager(), "Datepickerdialog");
    }

    private void pickTime(Calendar calendar, EditText field) {
        // The clock opens at the calendar's current hour and minute in 24-hour form.
        MaterialTimePicker picker = new MaterialTimePicker.Builder().setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(calendar.get(Calendar.HOUR_OF_DAY)).setMinute(calendar.get(Calendar.MINUTE))
                .setTitleText(2131952096).build();
        picker.addOnPositiveButtonClickListener(v -> {
            // Only the hour and minute change here, so the date set by the date picker is kept.
            calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
            calendar.set(Calendar.MINUTE, picker.getMinute());
            ReportVehicleSummaryFormFragment.updateDateField("HH:mm", calendar, field);
            fragment.validateDateRange();
        });
        picker.show(fragment.getParentFragmentManager(), "Timepickerdialog");
    }
}
