package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.domain.entity.KmAlert
import py.com.globalsat.mobiletracking.ui.alertsmaintenance.KmAlertsViewModel

/**
 * The save of a km alert from the maintenance screen: mode 0 a new limit, mode 1 a reset (the
 * alert goes with zeroed 1). The state then tells the screen which of the two succeeded; a failure
 * goes to the launch's AlertsExceptionHandler.
 */
class SaveAlertCoroutine(
    private val viewModel: KmAlertsViewModel,
    private val alert: KmAlert,
    completion: Continuation<Unit>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.repository.saveAlert(viewModel.targetsStorage.selectedTarget!!, alert)
        val state = viewModel.state.value as KmAlertsState
        viewModel.state.value = KmAlertsState(false, null, state.kmAlerts, mode == 0, mode == 1)
    }
}
