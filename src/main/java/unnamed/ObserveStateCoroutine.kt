package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.alertsmaintenance.AlertsMaintenanceActivity

/**
 * The km-alerts screen's state collected into the screen (UiStateCollector case 3) while it is
 * started (kind 1).
 */
class ObserveStateCoroutine(
    private val activity: AlertsMaintenanceActivity,
    completion: Continuation<Unit>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.getViewModel().alerts.collect(UiStateCollector(3, activity))
        }
    }
}
