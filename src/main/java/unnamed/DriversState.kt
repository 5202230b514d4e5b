package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Driver
import py.com.globalsat.mobiletracking.domain.entity.DriverTarget

/**
 * The drivers screens' states. The drivers list (UiStateCollector case 12) uses Idle, Loading,
 * Loaded and Error; the driver slots of a vehicle (ViewStateCollector case 2) use the constants of
 * DriversStates, DriversListLoaded and DriversGenericError.
 */
sealed class DriversState {
    object Idle : DriversState()
    object Loading : DriversState()
    class Loaded(@JvmField val drivers: List<Driver>) : DriversState()
    object Error : DriversState()

    /** An outcome of the driver slots screen, told apart by its name. */
    class Outcome(private val name: String) : DriversState() {
        override fun toString() = name
    }
}

/** The driver slots of the vehicle, loaded. */
class DriversListLoaded(@JvmField val drivers: List<DriverTarget>) : DriversState()

/** A failure of the driver slots screen that none of the other outcomes names. */
class DriversGenericError : DriversState()

/** The driver slots screen's states by name. */
object DriversStates {
    @JvmField val INITIAL: DriversState = DriversState.Idle
    @JvmField val PLACEHOLDER: DriversState = DriversState.Idle
    @JvmField val LOADING: DriversState = DriversState.Loading
    @JvmField val DELETED: DriversState = DriversState.Outcome("DELETED")
    @JvmField val DELETE_ERROR: DriversState = DriversState.Outcome("DELETE_ERROR")
    @JvmField val UPDATE_ERROR: DriversState = DriversState.Outcome("UPDATE_ERROR")
    @JvmField val CREATE_ERROR: DriversState = DriversState.Outcome("CREATE_ERROR")
    @JvmField val SAVE_ERROR: DriversState = DriversState.Outcome("SAVE_ERROR")
    @JvmField val LOAD_ERROR: DriversState = DriversState.Outcome("LOAD_ERROR")
}

/** The removal of a driver from its slot (SuspendContinuation kind 26), in the slots screen's states. */
object DriverVehicleState {
    @JvmField val LOADING: DriversState = DriversStates.LOADING
    @JvmField val ERROR: DriversState = DriversStates.DELETE_ERROR
    @JvmField val SUCCESS: DriversState = DriversStates.DELETED
}

/** The view model of the driver slots screen, as the shared coroutine names it. */
typealias DriverVehicleViewModel = py.com.globalsat.mobiletracking.ui.vehicledrivers.VehicleDriversListViewModel
