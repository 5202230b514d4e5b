package unnamed

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.FlowCollector
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.ui.vehicleslist.VehiclesListFragment

/**
 * Applies one of the vehicle list's streams to the screen: 0 the list state, 1 the search filter,
 * 2 the page (the list scrolls back to its top), 3 the refresh interval of the list's timer, 4 the
 * logout's answer.
 */
class VehiclesListFlowCollector(
    private val fragment: VehiclesListFragment,
    private val index: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (index) {
            0 -> showState(value as VehiclesState)
            1 -> fragment.listAdapter.filter(value as String)
            2 -> fragment.viewBinding.vehicleList.scrollToPosition(0)
            3 -> fragment.refreshIntervalMillis = value as Int
            else -> showLogout(value as LogoutState)
        }
    }

    /** Success leaves through logout(); a failure offers a retry of the server's logout from a snackbar. */
    private fun showLogout(state: LogoutState) {
        when (state) {
            LogoutSuccess -> fragment.logout()
            LogoutFailed -> Snackbar.make(fragment.viewBinding.root, R.string.login_expired, Snackbar.LENGTH_LONG)
                .setAction(R.string.action_retry) {
                    val viewModel = fragment.getVehiclesViewModel()
                    CoroutineBuilders.launch(viewModel.viewModelScope, null, VehiclesViewModelCoroutine(viewModel, null, 2), 1)
                }
                .show()
            else -> AppLog.logger.info("Idle logout...")
        }
    }

    /** Every outcome but a 401 schedules the next refresh; a 401 ends the session. */
    private fun showState(state: VehiclesState) {
        when (state) {
            VehiclesState.Loading -> fragment.setLoadingState(true)
            is VehiclesLoaded -> {
                fragment.listAdapter.setTargets(state.targets)
                fragment.setLoadingState(false)
                fragment.scheduleRefresh()
            }
            VehiclesState.Unauthorized -> fragment.logout()
            else -> {
                fragment.setLoadingState(false)
                Toast.makeText(fragment.requireContext(), errorMessage(state), Toast.LENGTH_SHORT).show()
                fragment.scheduleRefresh()
            }
        }
    }

    private fun errorMessage(state: VehiclesState): Int = when (state) {
        VehiclesState.Timeout, VehiclesState.TooManyRequests -> R.string.loading_data
        VehiclesState.NoConnection -> R.string.error_loading_live_data
        else -> R.string.error_loading_targets
    }
}
