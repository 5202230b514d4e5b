/*
 * One holder class serves two different layouts. bind fills the driver-form fields from an
 * activity view that is already inflated. inflate creates the event selection dialog and fills
 * only its four views through bindEventSelection. Which constructor ran decides which group of
 * fields is set, and the other group stays null, so callers may read only the fields of the layout
 * they bound. The form constructor also stores three edit texts and two layouts under second
 * names, so both names reach the same widgets.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of two layouts: activity_driver_form.xml (DriverFormActivity, bind) and
 * dialog_event_selection.xml (EventSelectionDialogFragment, inflate). A field that its layout lacks
 * stays null.
 */
public final class DriverFormBinding {
    /**
     * Not final: set by whichever constructor ran, either the activity's ConstraintLayout or the
     * dialog's inflated root.
     */
    public View root;

    // activity_driver_form: tvVehicle holds the driver's name, etUsername the card id in hex and
    // etCardIdDec the same id in decimal. The click listener reads them as etDriverName, etCardId
    // and etObs.
    public TextInputEditText etCardIdDec;
    public TextInputLayout tilCardIdDec;
    public TextInputEditText etUsername;
    public TextInputLayout tilEtUsername;
    public ToolbarBinding toolbar;
    public ProgressBar progressBar;
    public TextInputEditText tvVehicle;
    public TextInputLayout tilVehicle;
    public TextInputEditText etObservation;
    public TextInputLayout tilObservation;
    public Button btnUnassign;
    public Button btnBillet;
    public TextInputEditText etDriverName;
    public TextInputLayout tilDriverName;
    public TextInputEditText etCardId;
    public TextInputLayout tilCardId;
    public TextInputEditText etObs;

    // dialog_event_selection
    public Button btnCancel;
    public Button btnDetails;
    public ListView lvEventsContainer;
    public FrameLayout flLoadingContainer;

    public DriverFormBinding(ConstraintLayout root, TextInputEditText etCardIdDec, TextInputLayout tilCardIdDec,
            TextInputEditText etUsername, TextInputLayout tilEtUsername, ToolbarBinding toolbar, ProgressBar progressBar,
            TextInputEditText tvVehicle, TextInputLayout tilVehicle, TextInputEditText etObservation,
            TextInputLayout tilObservation, Button btnUnassign, Button btnBillet) {
        this.root = root;
        this.etCardIdDec = etCardIdDec;
        this.tilCardIdDec = tilCardIdDec;
        this.etUsername = etUsername;
        this.tilEtUsername = tilEtUsername;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.tvVehicle = tvVehicle;
        this.tilVehicle = tilVehicle;
        this.etObservation = etObservation;
        this.tilObservation = tilObservation;
        this.btnUnassign = btnUnassign;
        this.btnBillet = btnBillet;
        // tilCardId is the same layout as tilEtUsername. The card id error cleared by
        // DriverFormKeyListener through tilCardId is therefore the one shown around the hex field.
        this.etDriverName = tvVehicle;
        this.tilDriverName = tilVehicle;
        this.etCardId = etUsername;
        this.tilCardId = tilEtUsername;
        this.etObs = etObservation;
    }

    /**
     * Event-dialog constructor: every driver-form field, the toolbar included, stays null on this
     * path.
     */
    public DriverFormBinding(View root, Button btnCancel, Button btnDetails, ListView lvEventsContainer,
            FrameLayout flLoadingContainer) {
        this.root = root;
        this.btnCancel = btnCancel;
        this.btnDetails = btnDetails;
        this.lvEventsContainer = lvEventsContainer;
        this.flLoadingContainer = flLoadingContainer;
    }

    /**
     * Returns whichever root the constructor stored, so it works for both layouts.
     */
    public View getRoot() {
        return root;
    }

    public static DriverFormBinding bind(View rootView) {
        TextInputEditText etCardIdDec = ToolbarBinding.required(rootView, R.id.etCardIdDec);
        TextInputLayout tilCardIdDec = ToolbarBinding.required(rootView, R.id.tilCardIdDec);
        TextInputEditText etUsername = ToolbarBinding.required(rootView, R.id.etUsername);
        TextInputLayout tilEtUsername = ToolbarBinding.required(rootView, R.id.tilEtUsername);
        // The toolbar comes back as a nested ToolbarBinding rather than as a single view.
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        ProgressBar progressBar = ToolbarBinding.required(rootView, R.id.progress_bar);
        TextInputEditText tvVehicle = ToolbarBinding.required(rootView, R.id.tvVehicle);
        TextInputLayout tilVehicle = ToolbarBinding.required(rootView, R.id.tilVehicle);
        TextInputEditText etObservation = ToolbarBinding.required(rootView, R.id.etObservation);
        TextInputLayout tilObservation = ToolbarBinding.required(rootView, R.id.tilObservation);
        Button btnUnassign = ToolbarBinding.required(rootView, R.id.btnUnassign);
        Button btnBillet = ToolbarBinding.required(rootView, R.id.btnBillet);
        // The cast needs the activity layout's root to be a ConstraintLayout. Any other root type
        // throws ClassCastException before the binding is built.
        return new DriverFormBinding((ConstraintLayout) rootView, etCardIdDec, tilCardIdDec, etUsername, tilEtUsername,
                toolbar, progressBar, tvVehicle, tilVehicle, etObservation, tilObservation, btnUnassign, btnBillet);
    }

    /** Inflates the event picker of EventSelectionDialogFragment. */
    public static DriverFormBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false gives a detached root whose XML layout params are
        // dropped.
        return inflate(inflater, null, false);
    }

    public static DriverFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and adds root by hand only when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_event_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // inflate never goes through bind, so the driver-form fields stay null for a dialog
        // binding.
        return bindEventSelection(root);
    }

    /**
     * Finds the dialog's four views under rootView. It can be reused on a root inflated by other
     * means that holds these ids.
     */
    public static DriverFormBinding bindEventSelection(View rootView) {
        Button btnCancel = ToolbarBinding.required(rootView, R.id.btnCancel);
        Button btnDetails = ToolbarBinding.required(rootView, R.id.btnDetails);
        FrameLayout flLoadingContainer = ToolbarBinding.required(rootView, R.id.flLoadingContainer);
        ListView lvEventsContainer = ToolbarBinding.required(rootView, R.id.lvEventsContainer);
        return new DriverFormBinding(rootView, btnCancel, btnDetails, lvEventsContainer, flLoadingContainer);
    }
}
