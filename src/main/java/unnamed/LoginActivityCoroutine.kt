package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import py.com.globalsat.mobiletracking.ui.login.LoginActivity

/**
 * repeatOnLifecycle suspends until the activity is destroyed, restarting the block on each return
 * to STARTED.
 */
suspend fun loginActivityCoroutine(activity: LoginActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The state flow never completes, so this collects until the lifecycle drops below STARTED
        activity.viewModel.loginLiveData.collect(UiStateCollector(18, activity))
    }
}

/** The block LoginActivity launches in its lifecycle scope (kind 1): the collection above. */
class LoginActivityCoroutine(
    private val activity: LoginActivity,
    completion: Continuation<Unit>?,
    kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loginActivityCoroutine(activity)
}
