package unnamed

import android.os.Build
import java.util.concurrent.CancellationException

class LoginWorker(
    private val repository: LoginRepository,
    private val username: String,
    private val password: String,
    private val rememberMe: Boolean
) {
    suspend fun collectLogin() {
        val state = repository.loginState
        var loginState: LoginState?

        state.updateState(null, LoginState.LOADING)
        try {
            repository.authApi.login(
                username,
                password,
                rememberMe,
                "1",
                "YOUR_CLIENT_SECRET",
                Build.MODEL,
                Build.VERSION.RELEASE,
                "156"
            )
            state.updateState(null, LoginState.SUCCESS)
        } catch (e: HttpError) {
            if (state.currentState() == LoginState.LOADING) {
                val string = e.response?.errorBody?.string()
                if (string != null && string.length > 0) {
                    // The checks run in this order, so a body that mentions both phrases is
                    // reported as an outdated version.
                    if (string.contains("Bad app version")) {
                        state.updateState(null, LoginState.OUTDATED_VERSION)
                    } else if (string.contains("credentials")) {
                        state.updateState(null, LoginState.INVALID_CREDENTIALS)
                    } else {
                        state.updateState(null, LoginState.ERROR)
                    }
                }
            } else {
                state.updateState(null, LoginState.ERROR)
            }
        } catch (e: Exception) {
            AppLog.instance.d(e, "Login Error!")
            // Cancellation is logged and then rethrown, so the caller's coroutine still cancels
            // rather than ending in ERROR.
            if (e is CancellationException) {
                throw e
            }
            loginState = LoginState.ERROR
            state.updateState(null, loginState)
        }
    }
}
