package unnamed

import kotlinx.coroutines.CoroutineScope

// The report screens' names for the report form's states and loads (the same classes)
typealias ReportTripStopResult = ReportState
typealias ReportTripPOIResult = ReportEvent
typealias ReportPositionState = ReportPositionEvent
typealias ReportRefuelState = ReportRefuelEvent
typealias ReportRefuelLoaded = RefuelReportLoaded
typealias ReportLoadContext = FilterViewModel
typealias SelectedEventsViewModel = FilterViewModel

/** The report fragment's loads: LoadReportCoroutine's modes as a block for launch. */
fun ReportRequest(viewModel: FilterViewModel, start: String, end: String, mode: Int): suspend CoroutineScope.() -> Unit =
    { LoadReportCoroutine(viewModel, start, end, null, mode).invokeSuspend() }
