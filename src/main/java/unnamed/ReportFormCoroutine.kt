package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import py.com.globalsat.mobiletracking.ui.reports.ReportFormActivity

/**
 * The report form's four report loads (trip/stop, POI, positions, refuel) collected into
 * ReportRouter for the activity's life. Kind is the number of routes.
 */
class ReportFormCoroutine(
    private val activity: ReportFormActivity,
    completion: Continuation<Unit>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.viewModel
        val flows = listOf(viewModel.state, viewModel.setEventsState, viewModel.setPositionState, viewModel.refuelState)
        for (route in 0 until kind) {
            scope.launch { flows[route].collect(ReportRouter(activity, route)) }
        }
    }
}
