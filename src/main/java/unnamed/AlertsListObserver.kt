/*
 * Acts as a suspend function of a CoroutineScope, so it can be passed wherever a coroutine block
 * is expected. Its invoke suspends until the activity's lifecycle is destroyed.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListActivity
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListViewModel

/** The alerts list's state collected into the screen (UiStateCollector case 1) while it is started. */
class AlertsListObserver(
    private val activity: AlertsListActivity,
    completion: Continuation<Unit>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the collect when the activity drops below STARTED and starts a
        // fresh collect each time it returns to STARTED.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            (activity.viewModel.value as AlertsListViewModel).alerts
                .collect(UiStateCollector(1, activity))
        }
    }
}
