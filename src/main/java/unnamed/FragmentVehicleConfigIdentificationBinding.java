/*
 * Inflates the vehicle identification page and keeps its views: the root scroll view, the input
 * layout with its text field, the save button and the progress bar. inflate looks each one up by
 * id through ToolbarBinding.required and hands them straight to the constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of fragment_vehicle_config_identification.xml (VehicleGeneralFragment), with the
 * names the state handler (UiStateCollector case 14) reads: contentView the identification,
 * actionButton the save button, rootLayout the root.
 */
public final class FragmentVehicleConfigIdentificationBinding {
    public final ScrollView rootLayout;
    public final TextInputLayout inputLayout;
    public final TextInputEditText contentView;
    public final Button actionButton;
    public final ProgressBar progressBar;

    public FragmentVehicleConfigIdentificationBinding(ScrollView rootLayout, TextInputLayout inputLayout,
            TextInputEditText contentView, Button actionButton, ProgressBar progressBar) {
        this.rootLayout = rootLayout;
        this.inputLayout = inputLayout;
        this.contentView = contentView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }

    public ScrollView getRoot() {
        return rootLayout;
    }

    /**
     * The layout is inflated with attachToRoot false, so parent only supplies layout params, and
     * it is added by hand when attachToParent is true. In that case parent must be non-null, or
     * addView throws NullPointerException.
     */
    public static FragmentVehicleConfigIdentificationBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_vehicle_config_identification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The argument order fixes which view lands in which field, and the layout root must be a
        // ScrollView, or this cast throws ClassCastException.
        return new FragmentVehicleConfigIdentificationBinding((ScrollView) root,
                ToolbarBinding.required(root, R.id.identificationLayout),
                ToolbarBinding.required(root, R.id.identificationInput),
                ToolbarBinding.required(root, R.id.identificationSaveButton),
                ToolbarBinding.required(root, R.id.identificationProgress));
    }
}
