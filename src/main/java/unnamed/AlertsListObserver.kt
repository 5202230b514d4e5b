package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListActivity

class AlertsListObserver(private val activity: AlertsListActivity) {

    suspend fun observe() {
        // Collection restarts each time the activity reaches STARTED and is cancelled below it.
        // The call suspends until the activity is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.value.events
                .collect {
                    activity.alertsAdapter.submitList(it)
                }
        }
    }
}
