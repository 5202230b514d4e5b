package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import py.com.globalsat.mobiletracking.ui.vehicleconfiglist.VehicleConfigListActivity

// Collects the view model's UI state for as long as the activity is at least started.
suspend fun VehicleConfigListActivity.vehicleConfigListCoroutine() = repeatOnLifecycle(Lifecycle.State.STARTED) { viewModel.listState.uiState.collect(ViewStateCollector(0, this@vehicleConfigListCoroutine)) }
