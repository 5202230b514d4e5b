package unnamed

import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryViewModel

/**
 * Requests the selected vehicle's summary PDF for the range: Loading, then the PDF kept for the
 * viewer and Ready, or Failed (a missing vehicle included).
 */
class VehicleSummaryLoad(
    private val viewModel: ReportVehicleSummaryViewModel,
    private val start: String,
    private val end: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.summaryState.value = VehicleSummaryState.Loading
        try {
            val bytes = viewModel.repository.getReport(viewModel.state.selectedTarget!!.idTarget, start, end)
            viewModel.rangeState.value = PdfState.Loaded(bytes)
            viewModel.summaryState.value = VehicleSummaryState.Ready
        } catch (e: Exception) {
            AppLog.logger.e(e, "Error loading the vehicle summary")
            viewModel.summaryState.value = VehicleSummaryState.Failed
        }
    }
}
