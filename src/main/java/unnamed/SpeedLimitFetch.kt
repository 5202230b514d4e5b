/*
 * Runs one speed limit request for a target inside a coroutine and reports it through the view
 * model's speed limit state. Both modes publish Loading before the suspending repository call and
 * then exactly one result. Mode 0 asks the repository to download the "speed_limit" configuration
 * and reports Updated or UpdateFailed. Any other mode fetches the vehicle configuration and
 * reports its speed limit or LoadFailed.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfig
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.speedlimitgte.VehicleConfigSpeedLimitViewModel

/**
 * Mode 0 updates the speed limit configuration of the target; any other mode loads it.
 * Either way the outcome is published on the view model's speed limit state.
 */
class SpeedLimitFetch(
    private val viewModel: VehicleConfigSpeedLimitViewModel,
    private val target: Target,
    private val mode: Int
) : ScreenBlock() {
    constructor(viewModel: VehicleConfigSpeedLimitViewModel, target: Target, completion: Continuation<*>?, mode: Int) :
        this(viewModel, target, mode)


    /**
     * A null from either repository call is the only failure this code maps to a state; an
     * exception from a call propagates out of run and leaves the state at Loading.
     */
    override suspend fun run(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                viewModel._speedLimitState.value = SpeedLimitResultState.Loading

                val config: VehicleConfig? = viewModel.repository.downloadConfig(target.idTarget, "speed_limit")

                if (config != null) {
                    viewModel._speedLimitState.value = SpeedLimitResultState.Updated
                } else {
                    viewModel._speedLimitState.value = SpeedLimitResultState.UpdateFailed
                }
            }
            else -> {
                viewModel._speedLimitState.value = SpeedLimitResultState.Loading

                val vehicleConfig: VehicleConfig? = viewModel.repository.fetchVehicleConfig(target.idTarget)

                if (vehicleConfig != null) {
                    // Only the speed limit field of the loaded configuration reaches observers,
                    // wrapped in SpeedLimitResultSuccess.
                    val speedLimit = vehicleConfig.data.speedLimit
                    viewModel._speedLimitState.value = SpeedLimitResultSuccess(speedLimit)
                } else {
                    viewModel._speedLimitState.value = SpeedLimitResultState.LoadFailed
                }
            }
        }
    }
}
