/*
 * On a confirming click, the activity's current driver gets an empty card id and the form's view
 * model saves it in a coroutine started in that view model's scope. The work therefore belongs to
 * the view model, not to the dialog that started it.
 */
package unnamed;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import py.com.globalsat.mobiletracking.domain.entity.Driver;
import py.com.globalsat.mobiletracking.ui.driverform.DriverFormActivity;
import py.com.globalsat.mobiletracking.ui.driverform.DriverFormViewModel;

/**
 * The confirmed unassign of the driver form (kind 2): the driver is saved without its card.
 */
public final class DialogSaveAction implements DialogInterface.OnClickListener {
    public final DriverFormActivity activity;
    public final int kind;

    public DialogSaveAction(DriverFormActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The driver held by the activity is changed in place, so the form's own object also
        // carries the empty card id.
        Driver driver = activity.driver;
        driver.setCardId("");
        DriverFormViewModel viewModel = activity.getViewModel();
        // The dialog and which button was pressed are not read: every call of onClick starts a
        // save.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(viewModel), null, new SaveDriverCoroutine(viewModel, driver, null, 1), 3);
    }
}
