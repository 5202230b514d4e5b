/*
 * Runs one login attempt as a coroutine body and publishes its progress to the view model's
 * loginState. The state goes Loading first, then exactly one of Success, Failed, Invalid or
 * Timeout, or nothing more if the coroutine is cancelled. Server error bodies are read to tell a
 * rejected app version apart from bad credentials, and every other failure becomes Timeout.
 */
package unnamed

import android.os.Build
import androidx.preference.PreferenceManager
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException as HttpError
import py.com.globalsat.mobiletracking.ui.login.LoginViewModel

/** The login that LoginActivity.attemptLogin launches in the view model's scope. */
class LoginWorker(
    private val repository: LoginViewModel,
    private val username: String,
    private val password: String,
    private val rememberMe: Boolean,
    continuation: Continuation<Unit>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Starts collectLogin with the caller's continuation as its completion, returning
     * COROUTINE_SUSPENDED if it suspends or its result if it finishes at once.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { collectLogin() }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun collectLogin() {
        val state = repository.loginState
        var loginState: LoginState?

        state.updateState(null, LoginState.Loading)
        try {
            // The login storage keeps the token and the user name that the server accepted
            repository.loginStorage.login(
                username,
                password,
                rememberMe,
                "1",
                "YOUR_CLIENT_SECRET",
                Build.MODEL,
                Build.VERSION.RELEASE,
                "156"
            )
            // The remember-me box is the "keep_login" setting: a kept session skips this form next time
            PreferenceManager.getDefaultSharedPreferences(repository.loginStorage.sessionStore.context).edit()
                .putBoolean("keep_login", rememberMe).apply()
            // Success is published only after login has returned without throwing and the setting
            // has been written.
            state.updateState(null, LoginState.Success)
        } catch (e: HttpError) {
            // Only an attempt still marked Loading gets its error body inspected. If another
            // writer has already changed the state, an HTTP error is reported as Timeout.
            if (state.value == LoginState.Loading) {
                val string = e.response()?.errorBody()?.string()
                if (string != null && string.length > 0) {
                    // The version check comes first, so a body that mentions both "Bad app
                    // version" and "credentials" maps to Failed. A null or empty body falls
                    // through to Timeout.
                    if (string.contains("Bad app version")) {
                        state.updateState(null, LoginState.Failed)
                    } else if (string.contains("credentials")) {
                        state.updateState(null, LoginState.Invalid)
                    } else {
                        state.updateState(null, LoginState.Timeout)
                    }
                } else {
                    state.updateState(null, LoginState.Timeout)
                }
            } else {
                state.updateState(null, LoginState.Timeout)
            }
        } catch (e: Exception) {
            AppLog.instance.d(e, "Login Error!")
            // Cancellation is logged like any other error but rethrown, so the coroutine still
            // cancels and the state stays as it was.
            if (e is CancellationException) {
                throw e
            }
            loginState = LoginState.Timeout
            state.updateState(null, loginState)
        }
    }
}
