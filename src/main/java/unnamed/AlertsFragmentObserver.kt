package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListFragment

/**
 * Mode 0 collects the alerts UI state; any other mode repeats that collection
 * while the fragment's view is started.
 */
class AlertsFragmentObserver(
    private val fragment: AlertsListFragment,
    completion: Continuation<Unit>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // collect suspends until cancelled, so this branch only ends when its enclosing
            // lifecycle block stops it.
            0 -> fragment.getViewModel().alerts.collect(UiStateCollector(2, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                AlertsFragmentObserver(fragment, null, 0)
            )
        }
    }
}
