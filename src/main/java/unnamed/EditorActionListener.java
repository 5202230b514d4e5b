/*
 * Routes a text field's editor action to LoginActivity.attemptLogin and consumes only the actions
 * it acts on.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import py.com.globalsat.mobiletracking.ui.login.LoginActivity;

/** The password field's keyboard action (Done, or Enter) starts the login. */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public EditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // IME_NULL is reported for a hardware Enter key, so Enter and the soft keyboard's Done
        // both log in.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
            activity.attemptLogin();
            return true;
        }
        // Any other action is left to the field's default handling.
        return false;
    }
}
