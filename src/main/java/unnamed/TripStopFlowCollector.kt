/*
 * Feeds the report view model's state into a ReportTripStopFragment. Any mode other than 0 ties
 * the collection to the fragment's view lifecycle: each time that lifecycle reaches STARTED, a new
 * mode-0 collector begins collecting, and it is cancelled when the lifecycle drops below STARTED.
 * Mode 0 does the actual collection into a UiStateCollector bound to the fragment.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import py.com.globalsat.mobiletracking.ui.reports.ReportTripStopFragment

/**
 * Collects the report view model's state for ReportTripStopFragment while its lifecycle is started.
 */
class TripStopFlowCollector(
    private val fragment: ReportTripStopFragment,
    completion: Continuation<Unit>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * This builds a collector with no completion, as the nested collector in the else branch
     * needs.
     */
    constructor(fragment: ReportTripStopFragment, mode: Int) : this(fragment, null, mode)

    override suspend fun invoke(scope: CoroutineScope) = collectState()

    suspend fun collectState() {
        when (mode) {
            0 -> {
                // Feeds the view model's report state into the fragment; never returns
                val state = fragment.viewModelLazy.value
                // The fragment's lazily created view model must be a FilterViewModel, or this cast
                // throws.
                val filterVm = state as FilterViewModel
                val reportState = filterVm.reportState
                val uiStateCollector = UiStateCollector(24, fragment)
                reportState.collect(uiStateCollector)
            }

            else -> {
                // repeatOnLifecycle suspends until the lifecycle is destroyed, restarting the
                // inner block on every return to STARTED.
                val lifecycle = fragment.viewLifecycle()
                lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    TripStopFlowCollector(fragment, 0).collectState()
                }
            }
        }
    }
}
