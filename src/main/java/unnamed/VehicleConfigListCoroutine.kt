package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.vehicleconfiglist.VehicleConfigListActivity

// Collects the view model's UI state for as long as the activity is at least started.
suspend fun VehicleConfigListActivity.vehicleConfigListCoroutine() = repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.uiState.collect(ViewStateCollector(0, this@vehicleConfigListCoroutine)) }

/** The block the screen launches (kind 1): vehicleConfigListCoroutine. */
class VehicleConfigListCoroutine(
    private val activity: VehicleConfigListActivity,
    completion: Continuation<*>?,
    private val kind: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) = activity.vehicleConfigListCoroutine()
}
