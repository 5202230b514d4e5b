package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.reports.ReportPositionFragment
import py.com.globalsat.mobiletracking.ui.reports.ReportRefuelFragment
import py.com.globalsat.mobiletracking.ui.reports.ReportTripPOIFragment

// The report screens' state blocks: mode 0 collects the report's state from the shared view model
// into the screen; any other mode repeats that while the view is started.

/** Refuel report (UiStateCollector case 22). */
class RefuelLoader(
    private val fragment: ReportRefuelFragment,
    completion: Continuation<Unit>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> (fragment.`viewModel$delegate`.value as FilterViewModel).refuelState.collect(UiStateCollector(22, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, RefuelLoader(fragment, null, 0))
        }
    }
}

/** POI report (UiStateCollector case 23). */
class TripPoiLoader(
    private val fragment: ReportTripPOIFragment,
    completion: Continuation<Unit>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> (fragment.`viewModel$delegate`.value as FilterViewModel).setEventsState.collect(UiStateCollector(23, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, TripPoiLoader(fragment, null, 0))
        }
    }
}

/** Positions report (UiStateCollector case 21). */
class ReportPositionCollector(
    private val fragment: ReportPositionFragment,
    completion: Continuation<Unit>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> (fragment.viewModelLazy.value as FilterViewModel).setPositionState.collect(UiStateCollector(21, fragment))
            else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED, ReportPositionCollector(fragment, null, 0))
        }
    }
}
