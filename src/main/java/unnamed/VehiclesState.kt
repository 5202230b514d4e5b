package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Target

/**
 * The vehicle list's state: loading, the loaded vehicles, or why loading failed (HTTP 500, 401 and
 * 429 have their own states; any other failure is GenericError).
 */
sealed class VehiclesState {
    object Loading : VehiclesState()
    object Timeout : VehiclesState()
    object NoConnection : VehiclesState()
    object ServerError : VehiclesState()
    object Unauthorized : VehiclesState()
    object TooManyRequests : VehiclesState()
    object GenericError : VehiclesState()
}

class VehiclesLoaded(@JvmField val targets: List<Target>) : VehiclesState()
