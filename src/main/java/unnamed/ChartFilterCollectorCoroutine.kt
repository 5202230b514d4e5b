package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import py.com.globalsat.mobiletracking.ui.chart.ChartFilterFragment

// Label 0 collects the view model's state; any other label runs that collection while the lifecycle is STARTED
class ChartFilterCollectorCoroutine(
    private val fragment: ChartFilterFragment,
    completion: Continuation<Unit>?,
    private val label: Int
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    when (label) {
        // Recursion is at most one level deep, because the other branch always re-enters with
        // label 0.
        0 -> fragment.getViewModel().state.collect(UiStateCollector(5, fragment))
        else -> fragment.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) { ChartFilterCollectorCoroutine(fragment, null, 0).invoke(this) }
    }
}
}
