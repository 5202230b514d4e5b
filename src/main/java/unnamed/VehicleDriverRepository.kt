package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import py.com.globalsat.mobiletracking.domain.entity.DriverTarget
import py.com.globalsat.mobiletracking.domain.entity.Target

/** The drivers of one vehicle. Assigning and removing go straight through api (DriverApi). */
class VehicleDriverRepository(@JvmField val api: DriverApi) {

    /** Takes the caller's continuation, as the view models' coroutines call it. */
    fun getDriversForTarget(target: Target, continuation: Continuation<in List<DriverTarget>>): Any? {
        val load: suspend () -> List<DriverTarget> = { api.getTargetDrivers(target.idTarget) }
        return load.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Puts a driver in a slot of the vehicle idTarget; takes the caller's continuation. */
    fun assignDriver(idTarget: Long, driverSlot: Int, driverId: Long, continuation: Continuation<in DriverTarget>): Any? {
        val assign: suspend () -> DriverTarget = { api.assignDriver(idTarget, driverSlot, driverId) }
        return assign.startCoroutineUninterceptedOrReturn(continuation)
    }

    /** Takes a driver out of its slot; takes the caller's continuation. */
    fun removeDriver(idDriverVehicle: Long, continuation: Continuation<in DriverTarget>): Any? {
        val remove: suspend () -> DriverTarget = { api.removeDriver(idDriverVehicle) }
        return remove.startCoroutineUninterceptedOrReturn(continuation)
    }
}
