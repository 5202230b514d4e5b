package py.com.globalsat.mobiletracking.ui.login;

import androidx.lifecycle.ViewModel;

import unnamed.LoginState;
import unnamed.LoginStorage;
import unnamed.LoginDefaults;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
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
}
