/*
 * Routes a click on the login screen to one of four behaviors, chosen by the action code fixed at
 * construction. The behaviors are opening a fixed web page, starting a login attempt, showing a
 * new-version dialog, or opening this app's store listing.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.ui.login.LoginActivity;

public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final LoginActivity activity;

    @Override
    public final void onClick(View view) {

        // Codes 0 to 2 are matched exactly. Every other value, including negatives, takes the
        // store-listing branch.
        switch (this.action) {

            case 0:
                int DEFAULT_STATE = LoginActivity.DEFAULT_STATE;
                // If no app can handle the view intent, the activity shows a no-browser error
                // instead of letting the exception escape.
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.tracker-app.example/privacypolicy.html"));
                    this.activity.startActivity(intent);
                } catch (ActivityNotFoundException anfe) {
                    this.activity.showError(R.string.no_browser_available);
                }
                return;

            case 1:
                DEFAULT_STATE = LoginActivity.DEFAULT_STATE;
                this.activity.attemptLogin();
                return;

            case 2:
                DEFAULT_STATE = LoginActivity.DEFAULT_STATE;

                // The dialog has a title and message from resources and an OK button with a null
                // listener, which simply dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                CharSequence title = this.activity.getText(R.string.prompt_new_version_available);
                builder.setTitle(title);
                builder.setMessage(builder.getContext().getText(R.string.prompt_new_version_message));
                builder.setPositiveButton("OK", null);
                builder.create().show();
                return;

            default:
                DEFAULT_STATE = LoginActivity.DEFAULT_STATE;

                // The package name is appended as the id query parameter in both store URIs.
                String packageName = this.activity.getPackageName();
                try {
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                } catch (ActivityNotFoundException anfe) {
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                }
        }
    }

    /**
     * The int parameter becomes the action code read on every click.
     */
    public LoginClickListener(LoginActivity activity, int variant) {
        this.action = variant;
        this.activity = activity;
    }
}
