package unnamed;

import android.content.DialogInterface;

import py.com.globalsat.mobiletracking.ui.driverform.DriverFormActivity;

/** The OK button of the driver form's outcome dialogs: after a save (kind 1) the form closes. */
public final class DriverFormSaveAction implements DialogInterface.OnClickListener {
    public final DriverFormActivity activity;
    public final int kind;

    public DriverFormSaveAction(DriverFormActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            activity.finish();
        }
    }
}
