package unnamed

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.ui.reports.ReportFormFragment

/**
 * ReportRouter for the report fragment: the four report loads (trip/stop, POI, positions, refuel)
 * show progress, an error or, with rows, open the report screen of the nav graph, which reads the
 * vehicle and range from the shared view model. An empty report shows the second message.
 */
class ReportFormCollector(
    private val fragment: ReportFormFragment,
    completion: Continuation<Unit>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        scope.launch {
            viewModel.state.collect {
                route(it, ReportLoadState.SHOW_PROGRESS, ReportLoadState.HIDE_PROGRESS,
                    (it as? ReportTripStopState)?.report?.queryResult, R.id.action_reportForm_to_reportTripStop)
            }
        }
        scope.launch {
            viewModel.setEventsState.collect {
                route(it, ReportEvents.SHOW_PROGRESS, ReportEvents.HIDE_PROGRESS,
                    (it as? ReportTripPOIState)?.items, R.id.action_reportForm_to_reportTripPoi)
            }
        }
        scope.launch {
            viewModel.setPositionState.collect {
                route(it, ReportPositionEvents.SHOW_PROGRESS, ReportPositionEvents.HIDE_PROGRESS,
                    (it as? ReportPositionStateEvent)?.items, R.id.action_reportForm_to_reportPosition)
            }
        }
        scope.launch {
            viewModel.refuelState.collect {
                route(it, ReportLoadingState.SHOW_PROGRESS, ReportLoadingState.HIDE_PROGRESS,
                    (it as? RefuelReportLoaded)?.report?.queryResult, R.id.action_reportForm_to_reportRefuel)
            }
        }
    }

    private fun route(value: Any?, progress: Any, failed: Any, rows: List<*>?, action: Int) {
        when {
            value === progress -> fragment.setProgressVisible(true)
            value === failed -> fragment.showServerError()
            // The idle steps carry no rows
            rows == null -> AppLog.instance.debug("Idle..")
            rows.isEmpty() -> fragment.showNetworkError()
            else -> {
                fragment.setProgressVisible(false)
                val viewModel = fragment.viewModel
                viewModel.startDate = fragment.startDateText
                viewModel.endDate = fragment.endDateText
                // The trip/stop title follows the report type, as on the report form activity
                val title = when (fragment.reportType) {
                    0 -> fragment.getString(R.string.title_trip_stop_report_detailed)
                    1 -> fragment.getString(R.string.title_trip_stop_report_pdf)
                    else -> fragment.getString(R.string.title_trip_stop_report)
                }
                val arguments = Bundle()
                arguments.putString("report_title", title)
                NavHostFragment.findNavController(fragment).navigate(action, arguments)
            }
        }
    }
}
