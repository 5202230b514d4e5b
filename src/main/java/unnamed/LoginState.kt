package unnamed

/**
 * What the login screen shows (UiStateCollector case 18). Idle is the view model's first value;
 * Prefilled carries the stored user name (and the password and remember-me flag) into the form.
 */
sealed class LoginState {
    object Idle : LoginState()
    object Loading : LoginState()
    object Saving : LoginState()
    object Verifying : LoginState()
    object Success : LoginState()
    object Invalid : LoginState()
    object Timeout : LoginState()
    object Blocked : LoginState()
    object Failed : LoginState()
    data class Prefilled(val username: String?, val password: String?, val rememberMe: Boolean) : LoginState()
}
