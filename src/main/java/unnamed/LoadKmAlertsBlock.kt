package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.alertsmaintenance.KmAlertsViewModel

/**
 * KmAlertsViewModel's load: the km alerts of the selected vehicle, one per type (the missing types
 * as defaults), replace the list; a failure goes to the launch's KmAlertsErrorHandler.
 */
class LoadKmAlertsBlock(
    private val viewModel: KmAlertsViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = viewModel.targetsStorage.selectedTarget!!
        // The generator stamps the defaults with the vehicle's id.
        val alerts = viewModel.repository.loadAlerts(target, target.idTarget)
        viewModel.state.value = KmAlertsState(false, null, alerts, false, false)
    }
}
