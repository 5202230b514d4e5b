package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.vehicleslist.VehiclesListFragment

// Coroutine bodies launched by VehiclesListFragment; the index picks the flow to collect.
fun vehiclesListBlock(fragment: VehiclesListFragment, index: Int): suspend CoroutineScope.() -> Unit = {
    when (index) {
        // The collector gets the same index so it knows which flow it is handling; any other index
        // runs startedStateBlock each time the lifecycle reaches STARTED.
        0 -> fragment.viewModel.vehiclesState.collect(VehiclesListFlowCollector(fragment, 0))
        1 -> fragment.viewModel.iconsState.collect(VehiclesListFlowCollector(fragment, 1))
        2 -> fragment.viewModel.alertsState.collect(VehiclesListFlowCollector(fragment, 2))
        3 -> fragment.sharedViewModel.refreshState.collect(VehiclesListFlowCollector(fragment, 3))
        else -> fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, startedStateBlock(fragment, 8))
    }
}
