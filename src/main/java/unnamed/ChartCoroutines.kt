package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.chart.ChartActivity
import py.com.globalsat.mobiletracking.ui.chart.ChartFragment
import py.com.globalsat.mobiletracking.ui.chart.ChartViewModel

/** The chart activity's state block: the chart state collected while started (UiStateCollector case 4). */
class ChartActivityCoroutine(
    private val activity: ChartActivity,
    completion: Continuation<Unit>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = activity.`viewModel$delegate`.value as ChartViewModel
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.state.collect(UiStateCollector(4, activity)) }
    }
}

/** The chart's state block: the loaded positions drawn while the view is started (UiStateCollector case 6). */
class ChartFragmentCoroutine(
    private val fragment: ChartFragment,
    completion: Continuation<Unit>?,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.showStates(fragment.viewModel.state, 6)
}
