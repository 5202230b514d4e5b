package py.com.globalsat.mobiletracking.ui.login;

import androidx.lifecycle.ViewModel;
import androidx.preference.PreferenceManager;

import unnamed.LoginState;
import unnamed.LoginStorage;
import unnamed.LoginDefaults;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.SessionStore;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;

public final class LoginViewModel extends ViewModel {
    public final LoginStorage loginStorage;
    public final MutableState loginState;
    public final ReadOnlyStateFlow loginLiveData;

    public LoginViewModel(LoginStorage loginStorage) {
        super();
        this.loginStorage = loginStorage;
        loginState = StateFlowFactory.create(LoginState.Idle.INSTANCE);
        loginLiveData = new ReadOnlyStateFlow(28, loginState);
        // Clear the targets left over from a previous session
        TargetsStorage targetsStorage = (TargetsStorage) loginStorage.targetsStorage;
        targetsStorage.targets = LoginDefaults.EMPTY_TARGETS;
        targetsStorage.selectedTarget = null;
    }

    /**
     * The screen's first state (ActionCoroutine case 7): with "keep_login" on and a stored access
     * token the session goes on (Verifying, then Success opens the next screen); otherwise the form
     * shows, filled with the stored user name and the remember-me box set as "keep_login".
     */
    public final void prefill() {
        loginState.setValue(LoginState.Loading.INSTANCE);
        SessionStore session = loginStorage.getSessionStore();
        boolean keepLogin = PreferenceManager.getDefaultSharedPreferences(session.context).getBoolean("keep_login", true);
        if (keepLogin && !session.getAccessToken().isEmpty()) {
            loginState.setValue(LoginState.Verifying.INSTANCE);
            loginState.setValue(LoginState.Success.INSTANCE);
        } else {
            loginState.setValue(new LoginState.Prefilled(session.preferences.getString("username", ""), null, keepLogin));
        }
    }
}
