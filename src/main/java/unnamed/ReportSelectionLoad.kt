package unnamed

import java.util.Locale
import kotlinx.coroutines.CoroutineScope

/**
 * The report form's loads that send a selection: kind 0 the POI report of the chosen waypoints,
 * kind 1 the positions report of the chosen events. Each publishes SHOW_PROGRESS first, then the
 * rows, or HIDE_PROGRESS on any failure (a missing vehicle included).
 */
class ReportSelectionLoad(
    private val viewModel: FilterViewModel,
    private val start: String,
    private val end: String,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            viewModel.setEventsState.value = ReportEvents.SHOW_PROGRESS
            try {
                val ids = viewModel.selection.value.orEmpty().joinToString(",") { it.idPoint.toString() }
                val rows = viewModel.repository.getTripPOIReport(viewModel.target!!.idTarget, start, end, ids)
                viewModel.setEventsState.value = ReportTripPOIState(rows)
            } catch (e: Exception) {
                AppLog.logger.d(e, "Erro ao carregar relatório de pontos")
                viewModel.setEventsState.value = ReportEvents.HIDE_PROGRESS
            }
        } else {
            viewModel.setPositionState.value = ReportPositionEvents.SHOW_PROGRESS
            try {
                val ids = viewModel.positions.value.orEmpty().joinToString(",") { it.idEvent.toString() }
                val rows = viewModel.repository.getPositionsReport(
                    viewModel.target!!.idTarget, start, end, Locale.getDefault().language, ids
                )
                viewModel.setPositionState.value = ReportPositionStateEvent(rows)
            } catch (e: Exception) {
                AppLog.logger.d(e, "Erro ao carregar relatório de posições")
                viewModel.setPositionState.value = ReportPositionEvents.HIDE_PROGRESS
            }
        }
    }
}
