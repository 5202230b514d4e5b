/*
 * Immutable speed-limit settings for one vehicle; only idVehicle is required and every other field
 * has a default.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class VehicleConfigSpeedLimitGte(
    val idVehicle: Long,
    val enabled: Boolean = true,
    val speedLimit: Int = 1,
    val timeInterval: Int = 1,
    val activateBuzzer: Boolean = true,//buzzer
    val status: Int = 0
)
