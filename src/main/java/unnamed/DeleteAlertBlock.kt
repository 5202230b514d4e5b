package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.domain.entity.Alert
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListViewModel

/**
 * AlertsListViewModel.deleteAlert's block: the listed alerts of the target are deleted on the
 * server one by one, then the list shows the others. A failure goes to the launch's
 * AlertsErrorHandler.
 */
class DeleteAlertBlock(
    private val viewModel: AlertsListViewModel,
    private val target: Target,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state.value as AlertListState
        val (deleted, kept) = (state.alerts as List<Alert>).partition { it.idobjeto == target.idTarget }
        for (alert in deleted) {
            viewModel.repository.deleteAlert(alert.idposicao)
        }
        viewModel.state.value = AlertListState(false, null, kept, state.events)
    }
}
