/*
 * Click handler for the vehicle driver form's buttons, one instance per button, told apart by
 * kind. For kind 0 it checks the activity's pendingIndex against its drivers list and marks the
 * TextInputLayout as required when the index is out of range. Otherwise it builds a DriverTarget
 * linking the selected target, the picked driver and the activity's slot, and launches it on the
 * view model's scope as a SuspendContinuation of kind 25. Any other kind closes the activity.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.Driver;
import py.com.globalsat.mobiletracking.domain.entity.DriverTarget;
import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.ui.vehicledriverform.VehicleDriverFormActivity;

/**
 * The slot form's buttons: kind 0 puts the driver picked in the dropdown in the slot (the shared
 * coroutine's kind 25), asking for one when none is picked; kind 1 leaves the form.
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final VehicleDriverFormActivity activity;
    public final int kind;

    public ButtonClickListener(VehicleDriverFormActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 0) {
            activity.finish();
            return;
        }
        TextInputLayout layout = activity.viewBinding.layout;
        // With nothing picked the index is out of range, e.g. -1; with 3 drivers only 0 to 2 pass.
        if (activity.pendingIndex < 0 || activity.pendingIndex >= activity.drivers.size()) {
            layout.setErrorEnabled(true);
            layout.setError(activity.getString(R.string.required_field));
            return;
        }
        // Clears an error left by an earlier click made without a pick.
        layout.setErrorEnabled(false);
        Driver driver = (Driver) activity.drivers.get(activity.pendingIndex);
        TargetsViewModel viewModel = activity.getViewModel();
        Target target = viewModel.targetsStorage.selectedTarget;
        // The selected target's id and the picked driver's id go with the form's slot, and the
        // Driver object itself is passed last.
        DriverTarget driverTarget = new DriverTarget(0L, target.getIdTarget(), driver.getIdDriver(), activity.slot, 0, driver);
        // viewModelScope cancels this work when the view model is cleared.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new SuspendContinuation(viewModel, driverTarget, null, 25), 3);
    }
}
