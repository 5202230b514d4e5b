package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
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

/**
 * The block LoginActivity launches in its lifecycle scope (kind 1): the collection above, run in
 * the launched coroutine.
 */
class LoginActivityCoroutine(
    private val activity: LoginActivity,
    continuation: Continuation<Unit>?,
    kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { loginActivityCoroutine(activity) }.startCoroutineUninterceptedOrReturn(completion)
}
