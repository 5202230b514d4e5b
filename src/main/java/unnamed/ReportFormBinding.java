/*
 * Holds the report form's views, found by id under a ScrollView root, and exposes several of them
 * under two names so that both hosting screens and their click listeners reach the same view
 * objects. The constructor stores the twenty given views, then points eleven alias fields at the
 * same parameters. The getters return the four date and time layouts under start/end and
 * init/final names. inflate builds the view tree from the layout and hands it to bind, which
 * passes the lookups to the constructor in parameter order.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/report_form.xml, the report form of ReportFormActivity and
 * ReportFormFragment. The fragment names the fields startDateEdit, ..., button1 to button6 (the
 * report types 0 to 5) and searchButton; the click listeners read the date and time layouts as
 * startDateInput, ... and initDateInput, ..., finalTimeInput.
 */
public final class ReportFormBinding {
    /**
     * bind casts the given view to ScrollView, so a layout with any other root type fails there.
     */
    public final ScrollView root;
    public final EditText licPlateEdit;
    public final RadioButton radioReportType0;
    public final RadioButton radioReportType1;
    public final RadioButton radioReportType2;
    public final RadioButton radioPois;
    public final RadioButton radioEvents;
    public final RadioButton radioReportType5;
    public final Button btnSelectPois;
    public final Button btnSelectEvents;
    public final EditText startDate;
    public final TextInputLayout startDateLayout;
    public final EditText startTime;
    public final TextInputLayout startTimeLayout;
    public final EditText endDate;
    public final TextInputLayout endDateLayout;
    public final EditText endTime;
    public final TextInputLayout endTimeLayout;
    public final Button btnSubmit;
    public final ProgressBar progress;

    /**
     * Each alias is assigned from the same constructor parameter as its primary field, so both
     * names always refer to one view object. Being final, they cannot drift apart after
     * construction.
     */
    public final EditText startDateEdit;
    public final EditText startTimeEdit;
    public final EditText endDateEdit;
    public final EditText endTimeEdit;
    /**
     * The numbering is shifted by one: button1 is radioReportType0, button4 is radioPois, button5
     * is radioEvents and button6 is radioReportType5.
     */
    public final RadioButton button1;
    public final RadioButton button2;
    public final RadioButton button3;
    public final RadioButton button4;
    public final RadioButton button5;
    public final RadioButton button6;
    public final Button searchButton;

    /**
     * Parameter order is exactly the order in which bind passes its lookups. Neighbouring
     * parameters of the same type, such as the EditTexts or TextInputLayouts, would still compile
     * if swapped but would bind the wrong view.
     */
    public ReportFormBinding(ScrollView root, EditText licPlateEdit, RadioButton radioReportType0,
            RadioButton radioReportType1, RadioButton radioReportType2, RadioButton radioPois, RadioButton radioEvents,
            RadioButton radioReportType5, Button btnSelectPois, Button btnSelectEvents, EditText startDate,
            TextInputLayout startDateLayout, EditText startTime, TextInputLayout startTimeLayout, EditText endDate,
            TextInputLayout endDateLayout, EditText endTime, TextInputLayout endTimeLayout, Button btnSubmit,
            ProgressBar progress) {
        this.root = root;
        this.licPlateEdit = licPlateEdit;
        this.radioReportType0 = radioReportType0;
        this.radioReportType1 = radioReportType1;
        this.radioReportType2 = radioReportType2;
        this.radioPois = radioPois;
        this.radioEvents = radioEvents;
        this.radioReportType5 = radioReportType5;
        this.btnSelectPois = btnSelectPois;
        this.btnSelectEvents = btnSelectEvents;
        this.startDate = startDate;
        this.startDateLayout = startDateLayout;
        this.startTime = startTime;
        this.startTimeLayout = startTimeLayout;
        this.endDate = endDate;
        this.endDateLayout = endDateLayout;
        this.endTime = endTime;
        this.endTimeLayout = endTimeLayout;
        this.btnSubmit = btnSubmit;
        this.progress = progress;
        // The aliases reuse the parameters instead of looking views up again; searchButton, for
        // example, is the same Button as btnSubmit.
        this.startDateEdit = startDate;
        this.startTimeEdit = startTime;
        this.endDateEdit = endDate;
        this.endTimeEdit = endTime;
        this.button1 = radioReportType0;
        this.button2 = radioReportType1;
        this.button3 = radioReportType2;
        this.button4 = radioPois;
        this.button5 = radioEvents;
        this.button6 = radioReportType5;
        this.searchButton = btnSubmit;
    }

    public ScrollView getRoot() {
        return root;
    }

    public TextInputLayout getStartDateInput() {
        return startDateLayout;
    }

    public TextInputLayout getStartTimeInput() {
        return startTimeLayout;
    }

    public TextInputLayout getEndDateInput() {
        return endDateLayout;
    }

    public TextInputLayout getEndTimeInput() {
        return endTimeLayout;
    }

    /**
     * The init and final getters return the same four layouts as the start and end getters above.
     * For example, getInitTimeInput and getStartTimeInput both return startTimeLayout.
     */
    public TextInputLayout getInitDateInput() {
        return startDateLayout;
    }

    public TextInputLayout getInitTimeInput() {
        return startTimeLayout;
    }

    public TextInputLayout getFinalDateInput() {
        return endDateLayout;
    }

    public TextInputLayout getFinalTimeInput() {
        return endTimeLayout;
    }

    /**
     * With a null parent and no attaching, the inflated ScrollView gets no parent layout params
     * and sits in no view hierarchy.
     */
    public static ReportFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * inflate is always called with attach set to false, and the view is added by hand afterwards.
     * That way the returned view is the form's ScrollView rather than the parent, which bind needs
     * for its cast. When attachToParent is true, parent must be non-null, or addView throws a
     * NullPointerException.
     */
    public static ReportFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Java evaluates arguments left to right, so the ScrollView cast runs before any child lookup.
     * The lookups below must keep the constructor's parameter order.
     */
    public static ReportFormBinding bind(View rootView) {
        return new ReportFormBinding((ScrollView) rootView,
                ToolbarBinding.<EditText>required(rootView, R.id.licPlateEdit),
                ToolbarBinding.<RadioButton>required(rootView, R.id.radioReportType0),
                ToolbarBinding.<RadioButton>required(rootView, R.id.radioReportType1),
                ToolbarBinding.<RadioButton>required(rootView, R.id.radioReportType2),
                ToolbarBinding.<RadioButton>required(rootView, R.id.radioPois),
                ToolbarBinding.<RadioButton>required(rootView, R.id.radioEvents),
                ToolbarBinding.<RadioButton>required(rootView, R.id.radioReportType5),
                ToolbarBinding.<Button>required(rootView, R.id.btnSelectPois),
                ToolbarBinding.<Button>required(rootView, R.id.btnSelectEvents),
                ToolbarBinding.<EditText>required(rootView, R.id.startDate),
                ToolbarBinding.<TextInputLayout>required(rootView, R.id.startDateLayout),
                ToolbarBinding.<EditText>required(rootView, R.id.startTime),
                ToolbarBinding.<TextInputLayout>required(rootView, R.id.startTimeLayout),
                ToolbarBinding.<EditText>required(rootView, R.id.endDate),
                ToolbarBinding.<TextInputLayout>required(rootView, R.id.endDateLayout),
                ToolbarBinding.<EditText>required(rootView, R.id.endTime),
                ToolbarBinding.<TextInputLayout>required(rootView, R.id.endTimeLayout),
                ToolbarBinding.<Button>required(rootView, R.id.btnSubmit),
                ToolbarBinding.<ProgressBar>required(rootView, R.id.progress));
    }
}
