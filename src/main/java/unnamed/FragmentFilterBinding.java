/*
 * Keeps the chart filter's views, found once by id in bind: the submit and target buttons, the two
 * mode radio buttons, the start and end date and time text fields with their input layouts, and a
 * progress bar. The constructor only stores what bind found, and getRoot returns the root. The
 * four getters named as inputs return the TextInputLayout fields, not the EditText fields. The
 * text fields themselves are reached only as public fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/fragment_filter.xml (ChartFilterFragment). The click listener reads
 * the four date and time layouts as startDateInput, endDateInput, startTimeInput, endTimeInput.
 */
public final class FragmentFilterBinding {
    public final ConstraintLayout root;
    public final Button confirmButton;
    public final Button targetButton;
    /**
     * Bound in bind to R.id.chart_filter_type_several_days, while secondModeRadio is bound to
     * R.id.chart_filter_type_unique_day.
     */
    public final RadioButton firstModeRadio;
    public final RadioButton secondModeRadio;
    public final EditText endDateText;
    public final TextInputLayout endDateLayout;
    public final EditText endTimeText;
    public final TextInputLayout endTimeLayout;
    public final ProgressBar progressBar;
    public final EditText startDateText;
    public final TextInputLayout startDateLayout;
    public final EditText startTimeText;
    public final TextInputLayout startTimeLayout;

    /**
     * Arguments are stored unchanged, and bind must pass them in exactly this order. Swapping two
     * views of one type, such as endDateText and startDateText, would still compile but would fill
     * the wrong field.
     */
    public FragmentFilterBinding(ConstraintLayout root, Button confirmButton, Button targetButton,
            RadioButton firstModeRadio, RadioButton secondModeRadio, EditText endDateText, TextInputLayout endDateLayout,
            EditText endTimeText, TextInputLayout endTimeLayout, ProgressBar progressBar, EditText startDateText,
            TextInputLayout startDateLayout, EditText startTimeText, TextInputLayout startTimeLayout) {
        this.root = root;
        this.confirmButton = confirmButton;
        this.targetButton = targetButton;
        this.firstModeRadio = firstModeRadio;
        this.secondModeRadio = secondModeRadio;
        this.endDateText = endDateText;
        this.endDateLayout = endDateLayout;
        this.endTimeText = endTimeText;
        this.endTimeLayout = endTimeLayout;
        this.progressBar = progressBar;
        this.startDateText = startDateText;
        this.startDateLayout = startDateLayout;
        this.startTimeText = startTimeText;
        this.startTimeLayout = startTimeLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Returns the layout, not startDateText; each of the three getters below likewise returns its
     * own layout field.
     */
    public TextInputLayout getStartDateInput() {
        return startDateLayout;
    }

    public TextInputLayout getEndDateInput() {
        return endDateLayout;
    }

    public TextInputLayout getStartTimeInput() {
        return startTimeLayout;
    }

    public TextInputLayout getEndTimeInput() {
        return endTimeLayout;
    }

    /**
     * rootView must be the inflated fragment_filter root and a ConstraintLayout, or the cast in
     * the return throws ClassCastException. Each lookup takes its view type from the variable it
     * is assigned to, so a view of another type under that id fails with ClassCastException here,
     * at bind time.
     */
    public static FragmentFilterBinding bind(View rootView) {
        Button confirmButton = ToolbarBinding.required(rootView, R.id.submitButton);
        Button targetButton = ToolbarBinding.required(rootView, R.id.selectTargetButton);
        RadioButton firstModeRadio = ToolbarBinding.required(rootView, R.id.chart_filter_type_several_days);
        RadioButton secondModeRadio = ToolbarBinding.required(rootView, R.id.chart_filter_type_unique_day);
        ToolbarBinding.<RadioGroup>required(rootView, R.id.chart_filter_type_group);
        EditText endDateText = ToolbarBinding.required(rootView, R.id.endDate);
        TextInputLayout endDateLayout = ToolbarBinding.required(rootView, R.id.endDateLayout);
        EditText endTimeText = ToolbarBinding.required(rootView, R.id.endTime);
        TextInputLayout endTimeLayout = ToolbarBinding.required(rootView, R.id.endTimeLayout);
        ProgressBar progressBar = ToolbarBinding.required(rootView, R.id.progress_bar);
        EditText startDateText = ToolbarBinding.required(rootView, R.id.startDate);
        TextInputLayout startDateLayout = ToolbarBinding.required(rootView, R.id.startDateLayout);
        EditText startTimeText = ToolbarBinding.required(rootView, R.id.startTime);
        TextInputLayout startTimeLayout = ToolbarBinding.required(rootView, R.id.startTimeLayout);
        return new FragmentFilterBinding((ConstraintLayout) rootView, confirmButton, targetButton, firstModeRadio,
                secondModeRadio, endDateText, endDateLayout, endTimeText, endTimeLayout, progressBar, startDateText,
                startDateLayout, startTimeText, startTimeLayout);
    }

    /** The chart filter's submit button and progress bar, as the state collector shows them. */
    public View getContentView() {
        return confirmButton;
    }

    public View getProgressView() {
        return progressBar;
    }
}
