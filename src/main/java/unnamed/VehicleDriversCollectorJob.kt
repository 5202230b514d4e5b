package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.vehicledrivers.VehicleDriversActivity

private suspend fun VehicleDriversActivity.collectViewState() {
    // Every state is shown (ViewStateCollector case 2), only while the activity is started.
    viewModel.state
        .collect(ViewStateCollector(2, this))
}

suspend fun VehicleDriversActivity.observeViewState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectViewState()
    }
}

/** The block the screen launches (kind 1): observeViewState. */
class VehicleDriversCollectorJob(
    private val activity: VehicleDriversActivity,
    completion: Continuation<*>?,
    private val kind: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) = activity.observeViewState()
}
