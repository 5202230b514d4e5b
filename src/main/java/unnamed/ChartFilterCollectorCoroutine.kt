package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import py.com.globalsat.mobiletracking.ui.chart.ChartFilterFragment

// Label 0 collects the view model's state; any other label runs that collection while the lifecycle is STARTED
suspend fun ChartFilterCollectorCoroutine(fragment: ChartFilterFragment, label: Int) {
    when (label) {
        // Recursion is at most one level deep, because the other branch always re-enters with
        // label 0.
        0 -> fragment.getViewModel().stateHolder.state.i(UiStateCollector(5, fragment))
        else -> fragment.u().repeatOnLifecycle(Lifecycle.State.STARTED) { ChartFilterCollectorCoroutine(fragment, 0) }
    }
}
