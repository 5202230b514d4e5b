package unnamed;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.ui.driverform.DriverFormActivity;

/**
 * Typing in a card id field of the driver form (kind 0 hex, 1 decimal) clears the required-field
 * error of the card id; the key itself is left to the field.
 */
public final class DriverFormKeyListener implements View.OnKeyListener {
    public final DriverFormActivity activity;
    public final int kind;

    public DriverFormKeyListener(DriverFormActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        TextInputLayout layout = activity.viewBinding.tilCardId;
        if (layout.isErrorEnabled()) {
            layout.setError(null);
            layout.setErrorEnabled(false);
        }
        return false;
    }
}
