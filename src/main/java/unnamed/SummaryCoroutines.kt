package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryFormFragment
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryPDFViewerFragment
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryViewModel

/**
 * The summary form's state block: the request state collected while the view is started
 * (UiStateCollector case 25). Ready is handled once, so coming back from the viewer does not open
 * it again.
 */
class FormStartCoroutine(
    private val fragment: ReportVehicleSummaryFormFragment,
    completion: Continuation<Unit>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel.value as ReportVehicleSummaryViewModel
        val collector = UiStateCollector(25, fragment)
        fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.summaryState.collect {
                collector.emit(it)
                if (it === VehicleSummaryState.Ready) viewModel.summaryState.value = VehicleSummaryState.Idle
            }
        }
    }
}

/** The PDF viewer's state block: the summary PDF collected while the view is started (UiStateCollector case 26). */
class PdfViewerCoroutine(
    private val fragment: ReportVehicleSummaryPDFViewerFragment,
    completion: Continuation<Unit>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.showStates((fragment.viewModel.value as ReportVehicleSummaryViewModel).rangeState, 26)
}
