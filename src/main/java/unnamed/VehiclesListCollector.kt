package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import py.com.globalsat.mobiletracking.ui.vehicleslist.VehiclesViewModel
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

/** The block VehiclesListFragment launches in its view's lifecycle scope (vehiclesListBlock). */
class VehiclesListCollector(
    private val fragment: VehiclesListFragment,
    continuation: Continuation<Unit>?,
    private val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { vehiclesListBlock(fragment, kind).invoke(scope) }.startCoroutineUninterceptedOrReturn(completion)
}

/** While the list is started, each of its four streams is collected (kinds 0 to 3), and the logout's answer. */
fun startedStateBlock(fragment: VehiclesListFragment, kind: Int): suspend CoroutineScope.() -> Unit = {
    for (index in 0..3) {
        launch(block = vehiclesListBlock(fragment, index))
    }
    launch { fragment.viewModel._logoutFlow.collect(VehiclesListFlowCollector(fragment, 4)) }
}

/*
 * The fragment's view models and the list states under the names these blocks use: the vehicles'
 * view model (its filter and page states are the streams at indices 1 and 2) and the activity's refresh view
 * model.
 */
private val VehiclesListFragment.viewModel: VehiclesViewModel get() = vehiclesViewModel
private val VehiclesListFragment.sharedViewModel get() = refreshViewModelLazy.value as RefreshViewModel
private val VehiclesViewModel.iconsState get() = filterState
private val VehiclesViewModel.alertsState get() = pageState

