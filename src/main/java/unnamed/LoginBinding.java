/*
 * Holds the views of the login layout, found under a given root view. bind looks up each view id
 * through ToolbarBinding.required and stores eleven of the views plus the root in public fields.
 * Three lookups (the form, the progress bar and the logo) keep no reference, since the binding has
 * no field for them. A LoginBinding made with the constructor alone has every view field null.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.textfield.TextInputLayout;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/activity_login.xml (LoginActivity fills it field by field). kind is
 * the tag the caller gives it (0).
 */
public final class LoginBinding {
    public final int kind;
    /**
     * Assigned last in bind, after every child lookup; stays null on a binding that bind did not
     * create.
     */
    public ScrollView root;
    public Button loginButton;
    public LinearLayout progressLayout;
    public TextView messageText;
    public Button cancelButton;
    public TextView versionText;
    public EditText passwordInput;
    public TextInputLayout passwordLayout;
    public Button retryButton;
    public AppCompatCheckBox rememberMeCheckBox;
    public EditText usernameInput;
    public TextInputLayout usernameLayout;

    public LoginBinding(int kind) {
        this.kind = kind;
    }

    /** The "keep me signed in" box, as the state handler names it */
    public AppCompatCheckBox getRememberCheckBox() {
        // Null until bind has run, like every other view field.
        return rememberMeCheckBox;
    }

    /**
     * The given root must be the layout's ScrollView: the cast at the end fails on any other view,
     * and it fails only after all the child lookups have run.
     */
    public static LoginBinding bind(View rootView) {
        LoginBinding binding = new LoginBinding(0);
        binding.loginButton = ToolbarBinding.required(rootView, R.id.loginButton);
        // The result is discarded; only the call itself remains.
        ToolbarBinding.<LinearLayout>required(rootView, R.id.loginForm);
        binding.progressLayout = ToolbarBinding.required(rootView, R.id.progress);
        ToolbarBinding.<ProgressBar>required(rootView, R.id.progressBar);
        binding.messageText = ToolbarBinding.required(rootView, R.id.progressText);
        ToolbarBinding.<ImageView>required(rootView, R.id.logo);
        binding.cancelButton = ToolbarBinding.required(rootView, R.id.cancelButton);
        binding.versionText = ToolbarBinding.required(rootView, R.id.versionText);
        binding.passwordInput = ToolbarBinding.required(rootView, R.id.passwordInput);
        binding.passwordLayout = ToolbarBinding.required(rootView, R.id.passwordLayout);
        binding.retryButton = ToolbarBinding.required(rootView, R.id.retryButton);
        // The field rememberMeCheckBox is bound to the view with id rememberMe;
        // getRememberCheckBox returns the same object.
        binding.rememberMeCheckBox = ToolbarBinding.required(rootView, R.id.rememberMe);
        binding.usernameInput = ToolbarBinding.required(rootView, R.id.usernameInput);
        binding.usernameLayout = ToolbarBinding.required(rootView, R.id.usernameLayout);
        binding.root = (ScrollView) rootView;
        return binding;
    }
}
