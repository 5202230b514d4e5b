package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.reports.ReportPositionFragment
import py.com.globalsat.mobiletracking.ui.reports.ReportRefuelFragment
import py.com.globalsat.mobiletracking.ui.reports.ReportTripPOIFragment

// The report screens' state blocks: the report's state in the shared view model goes to the screen
// while its view is started (showStates).

/** Refuel report (UiStateCollector case 22). */
class RefuelLoader(
    private val fragment: ReportRefuelFragment,
    completion: Continuation<Unit>?,
    mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.showStates((fragment.`viewModel$delegate`.value as FilterViewModel).refuelState, 22)
}

/** POI report (UiStateCollector case 23). */
class TripPoiLoader(
    private val fragment: ReportTripPOIFragment,
    completion: Continuation<Unit>?,
    mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.showStates((fragment.`viewModel$delegate`.value as FilterViewModel).setEventsState, 23)
}

/** Positions report (UiStateCollector case 21). */
class ReportPositionCollector(
    private val fragment: ReportPositionFragment,
    completion: Continuation<Unit>?,
    mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        fragment.showStates((fragment.viewModelLazy.value as FilterViewModel).setPositionState, 21)
}
