/*
 * Runs a view model's launched work. The body casts the view model to DriversViewModel, so only a
 * drivers view model may be passed.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.driverslist.DriversViewModel

/** A view model's launched work; kind 3 loads the fleet's drivers into the drivers list. */
class ViewModelLaunchBlock(
    private val viewModel: ViewModel,
    completion: Continuation<*>?,
    private val kind: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) {
        val drivers = viewModel as DriversViewModel
        // Loading is published before the network call, and the loaded list or Error then replaces
        // it.
        drivers.driversState.value = DriversState.Loading
        drivers.driversState.value = try {
            DriversState.Loaded(drivers.driversStorage.api.listDrivers())
        } catch (e: Exception) {
            AppLog.tree.error(e, "Drivers")
            DriversState.Error
        }
    }
}
