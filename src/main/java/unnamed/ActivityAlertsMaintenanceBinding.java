/*
 * Gathers the maintenance-alerts screen's views in one pass: bind looks each one up by id under
 * the root view and hands them to the constructor, which stores them as given in public final
 * fields. The views form four parallel sets, distance, oil, revision and tire. Each set has an
 * input, the TextInputLayout for it, a status label, a save button and a reset button. One toolbar
 * binding and one progress bar serve the whole screen. The getters only give those fields a
 * second, per-role name and do no work.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/activity_alerts_maintenance.xml (AlertsMaintenanceActivity): for each km
 * alert (distance, oil, revision, tire) the limit field, its status text, save and reset. The state
 * handler reads them as *Section (the field), *KmText, *StatusText, *SaveButton and *ResetButton.
 */
public final class ActivityAlertsMaintenanceBinding {
    public final ConstraintLayout root;
    public final TextInputEditText distanceInput;
    public final TextInputLayout distanceLayout;
    public final TextView distanceLabel;
    /**
     * The btn* buttons are the save buttons of each set; the btnSecondary* buttons further down
     * are the reset buttons, as the getters map them.
     */
    public final Button distanceButton;
    public final Button oilButton;
    public final Button revisionButton;
    public final Button tireButton;
    /**
     * A nested binding object for the included toolbar rather than a view, produced by
     * ToolbarBinding.requiredToolbar.
     */
    public final ToolbarBinding toolbarBinding;
    /**
     * A single progress bar for the whole screen; no set has a loading indicator of its own.
     */
    public final ProgressBar progressBar;
    public final TextInputEditText oilInput;
    public final TextInputLayout oilLayout;
    public final TextView oilLabel;
    public final Button secondaryDistanceButton;
    public final Button secondaryOilButton;
    public final Button secondaryRevisionButton;
    public final Button secondaryTireButton;
    public final TextInputEditText revisionInput;
    public final TextInputLayout revisionLayout;
    public final TextView revisionLabel;
    public final TextView tireLabel;
    public final TextInputEditText tireInput;
    public final TextInputLayout tireLayout;

    /**
     * Takes the views positionally, in the same order bind looks them up. That order interleaves
     * the sets: the three other save buttons come before the oil input. A new view therefore has
     * to go into the same slot here and in bind's constructor call.
     */
    public ActivityAlertsMaintenanceBinding(ConstraintLayout root, TextInputEditText distanceInput,
            TextInputLayout distanceLayout, TextView distanceLabel, Button distanceButton, Button oilButton,
            Button revisionButton, Button tireButton, ToolbarBinding toolbarBinding, ProgressBar progressBar,
            TextInputEditText oilInput, TextInputLayout oilLayout, TextView oilLabel, Button secondaryDistanceButton,
            Button secondaryOilButton, Button secondaryRevisionButton, Button secondaryTireButton,
            TextInputEditText revisionInput, TextInputLayout revisionLayout, TextView revisionLabel,
            TextView tireLabel, TextInputEditText tireInput, TextInputLayout tireLayout) {
        this.root = root;
        this.distanceInput = distanceInput;
        this.distanceLayout = distanceLayout;
        this.distanceLabel = distanceLabel;
        this.distanceButton = distanceButton;
        this.oilButton = oilButton;
        this.revisionButton = revisionButton;
        this.tireButton = tireButton;
        this.toolbarBinding = toolbarBinding;
        this.progressBar = progressBar;
        this.oilInput = oilInput;
        this.oilLayout = oilLayout;
        this.oilLabel = oilLabel;
        this.secondaryDistanceButton = secondaryDistanceButton;
        this.secondaryOilButton = secondaryOilButton;
        this.secondaryRevisionButton = secondaryRevisionButton;
        this.secondaryTireButton = secondaryTireButton;
        this.revisionInput = revisionInput;
        this.revisionLayout = revisionLayout;
        this.revisionLabel = revisionLabel;
        this.tireLabel = tireLabel;
        this.tireInput = tireInput;
        this.tireLayout = tireLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Section means the TextInputLayout of the set; the edit text itself comes from the matching
     * KmText getter.
     */
    public TextInputLayout getDistanceSection() {
        return distanceLayout;
    }

    public TextInputEditText getDistanceKmText() {
        return distanceInput;
    }

    /**
     * The status text is the separate TextView found under tvDistance, not part of the
     * TextInputLayout.
     */
    public TextView getDistanceStatusText() {
        return distanceLabel;
    }

    public Button getDistanceSaveButton() {
        return distanceButton;
    }

    /**
     * Reset maps to the secondary button of the set and save to the primary one; the same pairing
     * holds for oil, revision and tire.
     */
    public Button getDistanceResetButton() {
        return secondaryDistanceButton;
    }

    public TextInputLayout getOilSection() {
        return oilLayout;
    }

    /**
     * KmText returns the TextInputEditText that holds the km limit typed for this set.
     */
    public TextInputEditText getOilKmText() {
        return oilInput;
    }

    public TextView getOilStatusText() {
        return oilLabel;
    }

    public Button getOilSaveButton() {
        return oilButton;
    }

    public Button getOilResetButton() {
        return secondaryOilButton;
    }

    public TextInputLayout getRevisionSection() {
        return revisionLayout;
    }

    public TextInputEditText getRevisionKmText() {
        return revisionInput;
    }

    public TextView getRevisionStatusText() {
        return revisionLabel;
    }

    public Button getRevisionSaveButton() {
        return revisionButton;
    }

    public Button getRevisionResetButton() {
        return secondaryRevisionButton;
    }

    public TextInputLayout getTireSection() {
        return tireLayout;
    }

    public TextInputEditText getTireKmText() {
        return tireInput;
    }

    public TextView getTireStatusText() {
        return tireLabel;
    }

    public Button getTireSaveButton() {
        return tireButton;
    }

    public Button getTireResetButton() {
        return secondaryTireButton;
    }

    /**
     * Every lookup goes through the generic ToolbarBinding.required, and the compiler casts its
     * result to the type of the variable it is assigned to. An id that resolves to a view of
     * another class therefore fails with ClassCastException on that line.
     */
    public static ActivityAlertsMaintenanceBinding bind(View rootView) {
        TextInputEditText distanceInput = ToolbarBinding.required(rootView, R.id.etDistance);
        TextInputLayout distanceLayout = ToolbarBinding.required(rootView, R.id.tilDistance);
        TextView distanceLabel = ToolbarBinding.required(rootView, R.id.tvDistance);
        Button distanceButton = ToolbarBinding.required(rootView, R.id.btnDistance);
        Button oilButton = ToolbarBinding.required(rootView, R.id.btnOil);
        Button revisionButton = ToolbarBinding.required(rootView, R.id.btnRevision);
        Button tireButton = ToolbarBinding.required(rootView, R.id.btnTire);
        // The toolbar id goes to requiredToolbar instead, so the stored field is the toolbar's own
        // binding.
        ToolbarBinding toolbarBinding = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        ProgressBar progressBar = ToolbarBinding.required(rootView, R.id.progressBar);
        TextInputEditText oilInput = ToolbarBinding.required(rootView, R.id.etOil);
        TextInputLayout oilLayout = ToolbarBinding.required(rootView, R.id.tilOil);
        TextView oilLabel = ToolbarBinding.required(rootView, R.id.tvOil);
        Button secondaryDistanceButton = ToolbarBinding.required(rootView, R.id.btnSecondaryDistance);
        Button secondaryOilButton = ToolbarBinding.required(rootView, R.id.btnSecondaryOil);
        Button secondaryRevisionButton = ToolbarBinding.required(rootView, R.id.btnSecondaryRevision);
        Button secondaryTireButton = ToolbarBinding.required(rootView, R.id.btnSecondaryTire);
        TextInputEditText revisionInput = ToolbarBinding.required(rootView, R.id.etRevision);
        TextInputLayout revisionLayout = ToolbarBinding.required(rootView, R.id.tilRevision);
        TextView revisionLabel = ToolbarBinding.required(rootView, R.id.tvRevision);
        TextView tireLabel = ToolbarBinding.required(rootView, R.id.tvTire);
        TextInputEditText tireInput = ToolbarBinding.required(rootView, R.id.etTire);
        TextInputLayout tireLayout = ToolbarBinding.required(rootView, R.id.tilTire);
        // The root view must be a ConstraintLayout; any other root class throws ClassCastException
        // here, after all the lookups above have run.
        return new ActivityAlertsMaintenanceBinding((ConstraintLayout) rootView, distanceInput, distanceLayout,
                distanceLabel, distanceButton, oilButton, revisionButton, tireButton, toolbarBinding, progressBar,
                oilInput, oilLayout, oilLabel, secondaryDistanceButton, secondaryOilButton, secondaryRevisionButton,
                secondaryTireButton, revisionInput, revisionLayout, revisionLabel, tireLabel, tireInput, tireLayout);
    }
}
