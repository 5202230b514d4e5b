package unnamed;

/**
 * What the login worker needs: the login screen's state and the login call (LoginStorage, which
 * stores the token it gets). The login view model plays this role.
 */
public interface LoginRepository {
    MutableState getLoginState();

    LoginStorage getAuthApi();
}
