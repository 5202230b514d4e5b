/*
 * Sets the drivers state to loading, then to either the loaded list of the selected vehicle's
 * drivers or a load error.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.domain.entity.DriverTarget
import py.com.globalsat.mobiletracking.ui.vehicledrivers.VehicleDriversListViewModel

/** Loads the driver slots of the selected vehicle into the slots screen's state. */
class LoadDriversBlock(
    private val viewModel: VehicleDriversListViewModel,
    completion: Continuation<*>?
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) {
        val state = viewModel.driversState
        state.value = DriversStates.LOADING
        state.value = try {
            // If no vehicle is selected, this throws; the catch below turns that into LOAD_ERROR,
            // the same as a failed fetch.
            val target = viewModel.targetsStorage.selectedTarget!!
            // Hands this block's continuation to the repository's suspend function, so its list or
            // its exception arrives here.
            DriversListLoaded(suspendCoroutineUninterceptedOrReturn<List<DriverTarget>> {
                viewModel.driverRepository.getDriversForTarget(target, it)
            })
        } catch (e: Exception) {
            AppLog.tree.error(e, "Drivers of the vehicle")
            DriversStates.LOAD_ERROR
        }
    }
}
