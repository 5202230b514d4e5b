package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import py.com.globalsat.mobiletracking.ui.vehicledrivers.VehicleDriversActivity

private suspend fun VehicleDriversActivity.collectViewState() {
    // Every state is collected and discarded, only while the activity is started.
    viewModel.state
        .collect { }
}

suspend fun VehicleDriversActivity.observeViewState() {
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectViewState()
    }
}
