package unnamed

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.main.MainViewModel

/**
 * MainViewModel.loadSession's block: the number of alerts the user has not viewed yet goes into
 * mainState, which the main screen shows as the alerts tab's badge. A failure is left to the
 * launch's exception handler and the count stays as it was.
 */
class LoadSessionAction(
    private val viewModel: MainViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val alerts = viewModel.eventsRepository.fetchAlerts(Locale.getDefault().language)
        viewModel.mainState.value = alerts.count { !it.viewed }
    }
}
