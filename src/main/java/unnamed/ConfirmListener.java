/*
 * Dispatches a dialog's OK by kind. Kinds 1 and 2 start a fetch coroutine in the page's view-model
 * scope. Every other kind finishes the owning activity. The owner's type must match the kind, or
 * the cast fails with a ClassCastException.
 */
package unnamed;

import py.com.globalsat.mobiletracking.ui.vehicleconfigform.speedlimitgte.VehicleConfigSpeedLimitViewModel;
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.stopsgte.VehicleConfigStopsViewModel;
import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import py.com.globalsat.mobiletracking.ui.vehicledriverform.VehicleDriverFormActivity;

/**
 * The dialogs' OK buttons: kind 1 the speed-limit page's and 2 the stops page's "restore defaults"
 * (the tracker's own settings are asked for again), 4 the slot form's error dialog (the form
 * closes).
 */
public final class ConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public ConfirmListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1: {
                SpeedLimitConfigFragment fragment = (SpeedLimitConfigFragment) owner;
                VehicleConfigSpeedLimitViewModel viewModel = (VehicleConfigSpeedLimitViewModel) fragment.viewModel$delegate.getValue();
                // Mask 3 has bit 1 set, so CoroutineBuilders replaces the null context with the
                // empty context. The fetch block gets no completion and kind 0.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new SpeedLimitFetch(viewModel, fragment.target, null, 0), 3);
                break;
            }
            case 2: {
                ConfigFragment fragment = (ConfigFragment) owner;
                VehicleConfigStopsViewModel viewModel = (VehicleConfigStopsViewModel) fragment.viewModel$delegate.getValue();
                // Same launch as kind 1, but for the stops view model and the fragment's selected
                // target.
                CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new StopsFetch(viewModel, fragment.selectedTarget, null, 0), 3);
                break;
            }
            // Any kind other than 1 or 2 lands here, not only 4, and assumes the owner is the
            // driver form activity.
            default:
                ((VehicleDriverFormActivity) owner).finish();
                break;
        }
    }
}
