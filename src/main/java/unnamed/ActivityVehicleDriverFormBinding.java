/*
 * One class holds the views of three unrelated forms. Each static bind variant looks up its
 * layout's views by id and calls the constructor whose parameter types match; that constructor
 * fills only its own group of fields plus root and rootView. The fields are public and not final,
 * so the groups sit side by side, and an instance uses just the group of the variant that built
 * it. Code reading a field must know which variant that was. getRoot returns a plain View because
 * the roots differ: ConstraintLayout for the two activity forms, ScrollView for the speed-limit
 * page.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of three form layouts of the same shape, one constructor each:
 * activity_vehicle_driver_form.xml (VehicleDriverFormActivity, bind), activity_command_form.xml
 * (CommandFormActivity, bindCommandForm) and fragment_vehicle_config_speed_limit_gte.xml
 * (SpeedLimitConfigFragment, bindSpeedLimit). A field that its layout lacks stays null.
 */
public final class ActivityVehicleDriverFormBinding {
    /**
     * Each constructor sets root and rootView to the same view.
     */
    public View root;
    public View rootView;
    /**
     * Shared by two groups: the driver form sets it from progress_bar and the command form from
     * progressBar1. The speed-limit page leaves it unset and uses loadingIndicator.
     */
    public ProgressBar progressBar;

    // activity_vehicle_driver_form
    public MaterialButton primaryButton;
    /**
     * The driver form's TextInputLayout, found under the id driverInputLayout and taken by the
     * constructor under that name.
     */
    public TextInputLayout layout;
    public AutoCompleteTextView driverInput;
    /**
     * The driver form keeps its toolbar binding here, and the command form keeps its own in
     * toolbar. The speed-limit variant looks a toolbar up but stores it in neither.
     */
    public ToolbarBinding toolbarBinding;
    public MaterialButton secondaryButton;
    public TextView slotNumber;
    /**
     * formLabel and driverLabel come from the ids slotLabel and value.
     */
    public TextView formLabel;
    public TextView driverLabel;
    public TextView targetInfo;

    // activity_command_form; parameterLayout is valueLayout
    public TextInputLayout commandLayout;
    public AutoCompleteTextView commandDropdown;
    public ToolbarBinding toolbar;
    /**
     * The command form's second bar, from progressBar2; its first bar fills progressBar.
     */
    public ProgressBar secondProgressBar;
    public Button sendButton;
    public TextInputEditText plateText;
    public TextInputLayout plateLayout;
    public TextInputEditText valueEditText;
    public TextInputLayout valueLayout;
    public TextInputLayout parameterLayout;

    // fragment_vehicle_config_speed_limit_gte
    public SwitchMaterial enabledSwitch;
    public SwitchMaterial buzzerSwitch;
    public TextView speedLimitLabel;
    public TextView speedLimitUnit;
    /**
     * The speed-limit page's progress bar, used in place of progressBar.
     */
    public ProgressBar loadingIndicator;
    public Button actionButton;
    public TextView hintLabel;
    public Slider speedLimitSlider;
    public TextView timeIntervalLabel;
    public Slider timeIntervalSlider;

    /**
     * Driver-form constructor: two MaterialButtons and four TextViews sit in fixed positions, so
     * bind's argument order alone decides which button is primary and which label is which.
     */
    public ActivityVehicleDriverFormBinding(ConstraintLayout root, MaterialButton primaryButton,
            TextInputLayout driverInputLayout, AutoCompleteTextView driverInput, ToolbarBinding toolbarBinding,
            ProgressBar progressBar, MaterialButton secondaryButton, TextView slotNumber, TextView formLabel,
            TextView driverLabel, TextView targetInfo) {
        this.root = root;
        this.rootView = root;
        this.primaryButton = primaryButton;
        this.layout = driverInputLayout;
        this.driverInput = driverInput;
        this.toolbarBinding = toolbarBinding;
        this.progressBar = progressBar;
        this.secondaryButton = secondaryButton;
        this.slotNumber = slotNumber;
        this.formLabel = formLabel;
        this.driverLabel = driverLabel;
        this.targetInfo = targetInfo;
    }

    /**
     * Command-form constructor. Java tells it apart from the driver-form one by parameter types:
     * its second parameter is a TextInputLayout, where that one takes a MaterialButton.
     */
    public ActivityVehicleDriverFormBinding(ConstraintLayout root, TextInputLayout commandLayout,
            AutoCompleteTextView commandDropdown, ToolbarBinding toolbar, ProgressBar progressBar,
            ProgressBar secondProgressBar, Button sendButton, TextInputEditText plateText, TextInputLayout plateLayout,
            TextInputEditText valueEditText, TextInputLayout valueLayout) {
        this.root = root;
        this.rootView = root;
        this.commandLayout = commandLayout;
        this.commandDropdown = commandDropdown;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.secondProgressBar = secondProgressBar;
        this.sendButton = sendButton;
        this.plateText = plateText;
        this.plateLayout = plateLayout;
        this.valueEditText = valueEditText;
        this.valueLayout = valueLayout;
        this.parameterLayout = valueLayout;
    }

    /**
     * Speed-limit constructor, the only one taking a ScrollView root; it leaves progressBar and
     * both toolbar fields unset.
     */
    public ActivityVehicleDriverFormBinding(ScrollView root, SwitchMaterial enabledSwitch, SwitchMaterial buzzerSwitch,
            TextView speedLimitLabel, TextView speedLimitUnit, ProgressBar loadingIndicator, Button actionButton,
            TextView hintLabel, Slider speedLimitSlider, TextView timeIntervalLabel, Slider timeIntervalSlider) {
        this.root = root;
        this.rootView = root;
        this.enabledSwitch = enabledSwitch;
        this.buzzerSwitch = buzzerSwitch;
        this.speedLimitLabel = speedLimitLabel;
        this.speedLimitUnit = speedLimitUnit;
        this.loadingIndicator = loadingIndicator;
        this.actionButton = actionButton;
        this.hintLabel = hintLabel;
        this.speedLimitSlider = speedLimitSlider;
        this.timeIntervalLabel = timeIntervalLabel;
        this.timeIntervalSlider = timeIntervalSlider;
    }

    /**
     * Typed as View, so a caller needing the concrete root class has to cast according to the
     * variant that built the binding.
     */
    public View getRoot() {
        return root;
    }

    /** The speed-limit page's names in the state handler: the enabled switch */
    public SwitchMaterial getLimitSwitch() {
        return enabledSwitch;
    }

    /** The speed-limit page's names in the state handler: the save button */
    public Button getSaveButton() {
        return actionButton;
    }

    /** The speed-limit page's names in the state handler: the buzzer switch */
    public SwitchMaterial getNotifySwitch() {
        return buzzerSwitch;
    }

    /**
     * All ids are resolved before the root cast. A layout whose root is not a ConstraintLayout
     * passes every lookup and then throws ClassCastException at the constructor call.
     */
    public static ActivityVehicleDriverFormBinding bind(View rootView) {
        MaterialButton primaryButton = ToolbarBinding.required(rootView, R.id.primaryButton);
        TextInputLayout driverInputLayout = ToolbarBinding.required(rootView, R.id.driverInputLayout);
        AutoCompleteTextView driverInput = ToolbarBinding.required(rootView, R.id.driverInput);
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        ProgressBar progressBar = ToolbarBinding.required(rootView, R.id.progress_bar);
        MaterialButton secondaryButton = ToolbarBinding.required(rootView, R.id.btnBillet);
        TextView slotNumber = ToolbarBinding.required(rootView, R.id.slotNumber);
        TextView formLabel = ToolbarBinding.required(rootView, R.id.slotLabel);
        // R.id.value is also used by bindCommandForm: it is bound here as a TextView and there as
        // a TextInputEditText, so the view's class under that id is fixed per layout.
        TextView driverLabel = ToolbarBinding.required(rootView, R.id.value);
        TextView targetInfo = ToolbarBinding.required(rootView, R.id.targetInfo);
        return new ActivityVehicleDriverFormBinding((ConstraintLayout) rootView, primaryButton, driverInputLayout,
                driverInput, toolbar, progressBar, secondaryButton, slotNumber, formLabel, driverLabel, targetInfo);
    }

    public static ActivityVehicleDriverFormBinding bindCommandForm(View rootView) {
        TextInputLayout commandLayout = ToolbarBinding.required(rootView, R.id.commandLayout);
        AutoCompleteTextView commandDropdown = ToolbarBinding.required(rootView, R.id.commandDropdown);
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        ProgressBar progressBar = ToolbarBinding.required(rootView, R.id.progressBar1);
        ProgressBar secondProgressBar = ToolbarBinding.required(rootView, R.id.progressBar2);
        Button sendButton = ToolbarBinding.required(rootView, R.id.sendButton);
        TextInputEditText plateText = ToolbarBinding.required(rootView, R.id.plateText);
        TextInputLayout plateLayout = ToolbarBinding.required(rootView, R.id.plateLayout);
        TextInputEditText valueEditText = ToolbarBinding.required(rootView, R.id.value);
        TextInputLayout valueLayout = ToolbarBinding.required(rootView, R.id.valueLayout);
        return new ActivityVehicleDriverFormBinding((ConstraintLayout) rootView, commandLayout, commandDropdown,
                toolbar, progressBar, secondProgressBar, sendButton, plateText, plateLayout, valueEditText, valueLayout);
    }

    /**
     * Looks up fourteen ids but keeps ten views. The speed-limit value field, its form field
     * layout, the slider barrier and the toolbar are looked up and then dropped, so this page's
     * binding carries no toolbar.
     */
    public static ActivityVehicleDriverFormBinding bindSpeedLimit(View rootView) {
        SwitchMaterial enabledSwitch = ToolbarBinding.required(rootView, R.id.enabledSwitch);
        SwitchMaterial buzzerSwitch = ToolbarBinding.required(rootView, R.id.buzzerSwitch);
        TextView speedLimitLabel = ToolbarBinding.required(rootView, R.id.speedLimitLabel);
        ToolbarBinding.<TextInputEditText>required(rootView, R.id.speedLimitValue);
        TextView speedLimitUnit = ToolbarBinding.required(rootView, R.id.speedLimitUnit);
        ToolbarBinding.<Barrier>required(rootView, R.id.sliderBarrier);
        ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        ProgressBar loadingIndicator = ToolbarBinding.required(rootView, R.id.loadingIndicator);
        ToolbarBinding.<TextInputLayout>required(rootView, R.id.speedLimitFormField);
        Button actionButton = ToolbarBinding.required(rootView, R.id.actionButton);
        TextView hintLabel = ToolbarBinding.required(rootView, R.id.hintLabel);
        Slider speedLimitSlider = ToolbarBinding.required(rootView, R.id.speedLimitSlider);
        TextView timeIntervalLabel = ToolbarBinding.required(rootView, R.id.timeIntervalLabel);
        Slider timeIntervalSlider = ToolbarBinding.required(rootView, R.id.timeIntervalSlider);
        // The ScrollView cast makes only the third constructor applicable, and a root of another
        // class throws ClassCastException here.
        return new ActivityVehicleDriverFormBinding((ScrollView) rootView, enabledSwitch, buzzerSwitch,
                speedLimitLabel, speedLimitUnit, loadingIndicator, actionButton, hintLabel, speedLimitSlider,
                timeIntervalLabel, timeIntervalSlider);
    }
}
