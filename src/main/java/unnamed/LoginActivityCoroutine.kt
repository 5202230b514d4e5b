package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import py.com.globalsat.mobiletracking.ui.login.LoginActivity

/**
 * repeatOnLifecycle suspends until the activity is destroyed, restarting the block on each return
 * to STARTED.
 */
suspend fun loginActivityCoroutine(activity: LoginActivity) {
    activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // The state flow never completes, so this collects until the lifecycle drops below STARTED
        activity.viewModel.stateHolder.state.collect(ActivityFlowCollector(18, activity))
    }
}
