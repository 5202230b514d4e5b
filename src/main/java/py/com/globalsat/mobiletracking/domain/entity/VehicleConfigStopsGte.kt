/*
 * Immutable stop settings for one vehicle; only idVehicle is required, the rest default.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class VehicleConfigStopsGte(
    val idVehicle: Long,
    val enabled: Boolean = true,
    val time: Int = 1,
    val activateBuzzer: Boolean = true,//buzzer
    val status: Int = 0
)
