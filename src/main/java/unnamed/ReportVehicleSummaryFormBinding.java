/*
 * Binds the vehicle summary form: date and time inputs for the start and the end, an extra input,
 * each with its TextInputLayout, then a submit button, a progress bar and the vehicle text. Only
 * bind is offered, so the fragment inflates fragment_report_vehicle_summary_form itself and passes
 * in the root view. Several field names differ from their ids, so a layout change must follow the
 * ids used in bind. The summary vehicle label is looked up by id but not kept.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/fragment_report_vehicle_summary_form.xml (ReportVehicleSummaryFormFragment). */
public final class ReportVehicleSummaryFormBinding {
    public final ConstraintLayout root;
    public final Button generateButton;
    public final EditText endDateInput;
    /**
     * Each input is stored together with its enclosing TextInputLayout. With Material text fields,
     * error text and hints are set on the layout, and the typed value is read from the EditText.
     */
    public final TextInputLayout endDateLayout;
    public final EditText endTimeInput;
    public final TextInputLayout endTimeLayout;
    public final EditText secondaryInput;
    public final TextInputLayout secondaryLayout;
    public final ProgressBar progressBar;
    public final EditText startDateInput;
    public final TextInputLayout startDateLayout;
    public final EditText startTimeInput;
    public final TextInputLayout startTimeLayout;
    public final TextView vehicleIdentText;

    public ReportVehicleSummaryFormBinding(ConstraintLayout root, Button generateButton, EditText endDateInput,
            TextInputLayout endDateLayout, EditText endTimeInput, TextInputLayout endTimeLayout, EditText secondaryInput,
            TextInputLayout secondaryLayout, ProgressBar progressBar, EditText startDateInput,
            TextInputLayout startDateLayout, EditText startTimeInput, TextInputLayout startTimeLayout,
            TextView vehicleIdentText) {
        this.root = root;
        this.generateButton = generateButton;
        this.endDateInput = endDateInput;
        this.endDateLayout = endDateLayout;
        this.endTimeInput = endTimeInput;
        this.endTimeLayout = endTimeLayout;
        this.secondaryInput = secondaryInput;
        this.secondaryLayout = secondaryLayout;
        this.progressBar = progressBar;
        this.startDateInput = startDateInput;
        this.startDateLayout = startDateLayout;
        this.startTimeInput = startTimeInput;
        this.startTimeLayout = startTimeLayout;
        this.vehicleIdentText = vehicleIdentText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ReportVehicleSummaryFormBinding bind(View rootView) {
        // generateButton is the view with the submitButton id.
        Button generateButton = ToolbarBinding.required(rootView, R.id.submitButton);
        EditText endDateInput = ToolbarBinding.required(rootView, R.id.endDate);
        TextInputLayout endDateLayout = ToolbarBinding.required(rootView, R.id.endDateLayout);
        EditText endTimeInput = ToolbarBinding.required(rootView, R.id.endTime);
        TextInputLayout endTimeLayout = ToolbarBinding.required(rootView, R.id.endTimeLayout);
        // The extra input and its layout come from the extraInput ids; nothing in this binding
        // sets what that field holds.
        EditText secondaryInput = ToolbarBinding.required(rootView, R.id.extraInput);
        TextInputLayout secondaryLayout = ToolbarBinding.required(rootView, R.id.extraInputLayout);
        // The progress bar's id uses an underscore, unlike the other ids here, so a rename must
        // keep that spelling in both places.
        ProgressBar progressBar = ToolbarBinding.required(rootView, R.id.progress_bar);
        EditText startDateInput = ToolbarBinding.required(rootView, R.id.startDate);
        TextInputLayout startDateLayout = ToolbarBinding.required(rootView, R.id.startDateLayout);
        EditText startTimeInput = ToolbarBinding.required(rootView, R.id.startTime);
        TextInputLayout startTimeLayout = ToolbarBinding.required(rootView, R.id.startTimeLayout);
        ToolbarBinding.<TextView>required(rootView, R.id.summaryVehicleLabel);
        // vehicleIdentText is the value next to the summaryVehicleLabel view, which is looked up
        // just before it and not stored.
        TextView vehicleIdentText = ToolbarBinding.required(rootView, R.id.vehicleIdent);
        // The cast throws ClassCastException unless the form layout's root is a ConstraintLayout.
        return new ReportVehicleSummaryFormBinding((ConstraintLayout) rootView, generateButton, endDateInput,
                endDateLayout, endTimeInput, endTimeLayout, secondaryInput, secondaryLayout, progressBar,
                startDateInput, startDateLayout, startTimeInput, startTimeLayout, vehicleIdentText);
    }
}
