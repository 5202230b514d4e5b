/*
 * Holds typed references to the report-time page's views so the page and its save listener can
 * reach sliders, radios and panels without repeated lookups. bind is the entry point. It looks
 * each view up by id under rootView, passes the ones it keeps to the constructor, and casts
 * rootView itself to the ScrollView root. The getters return the same slider, radio and button
 * objects under the names their callers use. Two fields alias other fields, so a change made
 * through either name shows through both.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/fragment_vehicle_config_report_time_gte.xml (VehicleReportTimeFragment).
 * configPanel is the progress bar and footerView the save button. The save listener reads the
 * sliders under the names of the config fields they fill (see the getters).
 */
public final class VehicleConfigReportTimeGteBinding {
    /**
     * The layout's outermost view. bind casts the view it is given rather than looking it up, so
     * binding a layout whose root is not a ScrollView fails with a ClassCastException.
     */
    public final ScrollView root;
    /**
     * Every field is public and final and is set once in the constructor. Code can read a view
     * directly or through the getters below, which return these same objects.
     */
    public final TextView ignOn710DistanceLabel;
    public final Slider ignOn710DistanceSlider;
    public final TextView ignOn710TimeLabel;
    public final Slider ignOn710TimeSlider;
    public final TextView ignOnDirectionLabel;
    public final Slider ignOnDirectionSlider;
    public final TextView ignOn4170DistanceLabel;
    public final Slider ignOn4170DistanceSlider;
    public final TextView ignOn4170TimeLabel;
    public final Slider ignOn4170TimeSlider;
    public final TextView ignOffLabel;
    public final TextView ignOnLabel;
    /**
     * This is also reachable as configPanel, which holds the very same ProgressBar.
     */
    public final ProgressBar progressBar;
    /**
     * This one Button is also reachable as footerView and through getSaveButton.
     */
    public final Button footerButton;
    public final ConstraintLayout smartConfigPanel;
    public final ConstraintLayout timeConfigPanel;
    public final Slider ignOffSlider;
    public final Slider ignOnSlider;
    public final TextView betweenReportsLabel;
    public final Slider betweenReportsSlider;
    public final TextView modeRow;
    public final RadioGroup modeGroup;
    public final RadioButton smartRadio;
    public final RadioButton timeRadio;
    public final TextView ignOn140DistanceLabel;
    public final Slider ignOn140DistanceSlider;
    public final TextView ignOn140TimeLabel;
    public final Slider ignOn140TimeSlider;
    /**
     * The constructor has no parameters for these two fields and copies progressBar and
     * footerButton into them, so each can never differ from its twin.
     */
    public final ProgressBar configPanel;
    public final Button footerView;

    /**
     * Many parameters share a type (Slider, TextView), so the compiler cannot catch two arguments
     * passed in swapped positions. bind's argument list must keep exactly the order declared here.
     */
    public VehicleConfigReportTimeGteBinding(ScrollView root, TextView ignOn710DistanceLabel,
            Slider ignOn710DistanceSlider, TextView ignOn710TimeLabel, Slider ignOn710TimeSlider,
            TextView ignOnDirectionLabel, Slider ignOnDirectionSlider, TextView ignOn4170DistanceLabel,
            Slider ignOn4170DistanceSlider, TextView ignOn4170TimeLabel, Slider ignOn4170TimeSlider,
            TextView ignOffLabel, TextView ignOnLabel, ProgressBar progressBar, Button footerButton,
            ConstraintLayout smartConfigPanel, ConstraintLayout timeConfigPanel, Slider ignOffSlider,
            Slider ignOnSlider, TextView betweenReportsLabel, Slider betweenReportsSlider, TextView modeRow,
            RadioGroup modeGroup, RadioButton smartRadio, RadioButton timeRadio, TextView ignOn140DistanceLabel,
            Slider ignOn140DistanceSlider, TextView ignOn140TimeLabel, Slider ignOn140TimeSlider) {
        this.root = root;
        this.ignOn710DistanceLabel = ignOn710DistanceLabel;
        this.ignOn710DistanceSlider = ignOn710DistanceSlider;
        this.ignOn710TimeLabel = ignOn710TimeLabel;
        this.ignOn710TimeSlider = ignOn710TimeSlider;
        this.ignOnDirectionLabel = ignOnDirectionLabel;
        this.ignOnDirectionSlider = ignOnDirectionSlider;
        this.ignOn4170DistanceLabel = ignOn4170DistanceLabel;
        this.ignOn4170DistanceSlider = ignOn4170DistanceSlider;
        this.ignOn4170TimeLabel = ignOn4170TimeLabel;
        this.ignOn4170TimeSlider = ignOn4170TimeSlider;
        this.ignOffLabel = ignOffLabel;
        this.ignOnLabel = ignOnLabel;
        this.progressBar = progressBar;
        this.footerButton = footerButton;
        this.smartConfigPanel = smartConfigPanel;
        this.timeConfigPanel = timeConfigPanel;
        this.ignOffSlider = ignOffSlider;
        this.ignOnSlider = ignOnSlider;
        this.betweenReportsLabel = betweenReportsLabel;
        this.betweenReportsSlider = betweenReportsSlider;
        this.modeRow = modeRow;
        this.modeGroup = modeGroup;
        this.smartRadio = smartRadio;
        this.timeRadio = timeRadio;
        this.ignOn140DistanceLabel = ignOn140DistanceLabel;
        this.ignOn140DistanceSlider = ignOn140DistanceSlider;
        this.ignOn140TimeLabel = ignOn140TimeLabel;
        this.ignOn140TimeSlider = ignOn140TimeSlider;
        // Assigned from the progressBar and footerButton parameters, which makes each pair one
        // object under two names.
        this.configPanel = progressBar;
        this.footerView = footerButton;
    }

    /**
     * Returns the ScrollView passed to bind, not a new view.
     */
    public ScrollView getRoot() {
        return root;
    }

    /** The mode group, as the save listener names it */
    public RadioGroup getRadioGroup() {
        return modeGroup;
    }

    /** Time between reports with the ignition on (timeIgnOn) */
    public Slider getTripStart() {
        // The getter names do not follow the sliders' meanings; the Javadoc on each names the
        // config field it fills. When rewiring a slider, keep the field, the getter and that note
        // pointing at the same view.
        return ignOnSlider;
    }

    /** Time between reports with the ignition off (timeIgnOff) */
    public Slider getTripEnd() {
        return ignOffSlider;
    }

    /** Heading change (ignOnDirection) */
    public Slider getFuelStart() {
        return ignOnDirectionSlider;
    }

    /** Time at 1-40 km/h (ignOn140Time) */
    public Slider getFuelEnd() {
        return ignOn140TimeSlider;
    }

    /** Distance at 1-40 km/h (ignOn140Distance) */
    public Slider getDistanceStart() {
        return ignOn140DistanceSlider;
    }

    /** Time at 41-70 km/h (ignOn4170Time) */
    public Slider getSpeedStart() {
        return ignOn4170TimeSlider;
    }

    /** Distance at 41-70 km/h (ignOn4170Distance) */
    public Slider getSpeedEnd() {
        return ignOn4170DistanceSlider;
    }

    /** Time over 70 km/h (ignOn710Time) */
    public Slider getTimeStart() {
        return ignOn710TimeSlider;
    }

    /** Distance over 70 km/h (ignOn710Distance) */
    public Slider getTimeEnd() {
        return ignOn710DistanceSlider;
    }

    /** Ignition off, time between reports (ignOffTimeBetweenReports) */
    public Slider getLimit() {
        return betweenReportsSlider;
    }

    /** The smart-mode radio, as the state handler names it */
    public RadioButton getEnableSwitch() {
        return smartRadio;
    }

    /** The time-mode radio, as the state handler names it */
    public RadioButton getTimeInput() {
        return timeRadio;
    }

    /** The save button, as the state handler names it */
    public Button getSaveButton() {
        return footerButton;
    }

    /**
     * Looks up every view of the layout under rootView through ToolbarBinding.required, including
     * several ids whose results are dropped, then builds the binding. rootView must be the
     * layout's ScrollView root.
     */
    public static VehicleConfigReportTimeGteBinding bind(View rootView) {
        // The lookups do not depend on one another, so their order has no effect on the result;
        // only the constructor call's argument order matters.
        TextView ignOn710DistanceLabel = ToolbarBinding.required(rootView, R.id.ignOn710DistanceLabel);
        Slider ignOn710DistanceSlider = ToolbarBinding.required(rootView, R.id.ignOn710DistanceSlider);
        // This static text, like the edit text, barrier, input layout, toolbar and other static
        // texts below, is looked up but not stored. No field or getter exposes them, so code that
        // needs one must add a field, a constructor parameter and an argument here.
        ToolbarBinding.<TextView>required(rootView, R.id.reportTimeStatic010);
        TextView ignOn710TimeLabel = ToolbarBinding.required(rootView, R.id.ignOn710TimeLabel);
        Slider ignOn710TimeSlider = ToolbarBinding.required(rootView, R.id.ignOn710TimeSlider);
        ToolbarBinding.<TextInputEditText>required(rootView, R.id.reportTimeEditText);
        TextView ignOnDirectionLabel = ToolbarBinding.required(rootView, R.id.ignOnDirectionLabel);
        ToolbarBinding.<TextView>required(rootView, R.id.reportTimeStatic0d5);
        Slider ignOnDirectionSlider = ToolbarBinding.required(rootView, R.id.ignOnDirectionSlider);
        ToolbarBinding.<Barrier>required(rootView, R.id.reportTimeBarrier);
        TextView ignOn4170DistanceLabel = ToolbarBinding.required(rootView, R.id.ignOn4170DistanceLabel);
        Slider ignOn4170DistanceSlider = ToolbarBinding.required(rootView, R.id.ignOn4170DistanceSlider);
        ToolbarBinding.<TextView>required(rootView, R.id.reportTimeStatic13a);
        TextView ignOn4170TimeLabel = ToolbarBinding.required(rootView, R.id.ignOn4170TimeLabel);
        Slider ignOn4170TimeSlider = ToolbarBinding.required(rootView, R.id.ignOn4170TimeSlider);
        ToolbarBinding.<TextView>required(rootView, R.id.reportTimeStatic160);
        TextView ignOffLabel = ToolbarBinding.required(rootView, R.id.ignOffLabel);
        ToolbarBinding.<TextView>required(rootView, R.id.reportTimeStatic162);
        ToolbarBinding.<TextView>required(rootView, R.id.reportTimeStatic163);
        TextView ignOnLabel = ToolbarBinding.required(rootView, R.id.ignOnLabel);
        ToolbarBinding.<TextView>required(rootView, R.id.reportTimeStatic165);
        // The toolbar goes through requiredToolbar instead of the generic required, and its result
        // is dropped as well.
        ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        ProgressBar progressBar = ToolbarBinding.required(rootView, R.id.progressBar);
        ToolbarBinding.<TextInputLayout>required(rootView, R.id.reportTimeInputLayout);
        Button footerButton = ToolbarBinding.required(rootView, R.id.footerButton);
        ConstraintLayout smartConfigPanel = ToolbarBinding.required(rootView, R.id.smartConfigPanel);
        ConstraintLayout timeConfigPanel = ToolbarBinding.required(rootView, R.id.timeConfigPanel);
        Slider ignOffSlider = ToolbarBinding.required(rootView, R.id.ignOffSlider);
        Slider ignOnSlider = ToolbarBinding.required(rootView, R.id.ignOnSlider);
        ToolbarBinding.<TextView>required(rootView, R.id.reportTimeStatic2fe);
        TextView betweenReportsLabel = ToolbarBinding.required(rootView, R.id.betweenReportsLabel);
        Slider betweenReportsSlider = ToolbarBinding.required(rootView, R.id.betweenReportsSlider);
        TextView modeRow = ToolbarBinding.required(rootView, R.id.modeRow);
        RadioGroup modeGroup = ToolbarBinding.required(rootView, R.id.modeGroup);
        RadioButton smartRadio = ToolbarBinding.required(rootView, R.id.smartRadio);
        // timeRadio comes from R.id.radioTrip. It is the one kept view whose id does not match its
        // field name, so renaming that id in the layout means changing this line.
        RadioButton timeRadio = ToolbarBinding.required(rootView, R.id.radioTrip);
        TextView ignOn140DistanceLabel = ToolbarBinding.required(rootView, R.id.ignOn140DistanceLabel);
        Slider ignOn140DistanceSlider = ToolbarBinding.required(rootView, R.id.ignOn140DistanceSlider);
        ToolbarBinding.<TextView>required(rootView, R.id.reportTimeStatic34c);
        TextView ignOn140TimeLabel = ToolbarBinding.required(rootView, R.id.ignOn140TimeLabel);
        Slider ignOn140TimeSlider = ToolbarBinding.required(rootView, R.id.ignOn140TimeSlider);
        // The arguments must line up with the constructor's parameters position by position.
        // Swapping two Sliders still compiles but makes a getter return the wrong control.
        return new VehicleConfigReportTimeGteBinding((ScrollView) rootView, ignOn710DistanceLabel,
                ignOn710DistanceSlider, ignOn710TimeLabel, ignOn710TimeSlider, ignOnDirectionLabel,
                ignOnDirectionSlider, ignOn4170DistanceLabel, ignOn4170DistanceSlider, ignOn4170TimeLabel,
                ignOn4170TimeSlider, ignOffLabel, ignOnLabel, progressBar, footerButton, smartConfigPanel,
                timeConfigPanel, ignOffSlider, ignOnSlider, betweenReportsLabel, betweenReportsSlider, modeRow,
                modeGroup, smartRadio, timeRadio, ignOn140DistanceLabel, ignOn140DistanceSlider, ignOn140TimeLabel,
                ignOn140TimeSlider);
    }
}
