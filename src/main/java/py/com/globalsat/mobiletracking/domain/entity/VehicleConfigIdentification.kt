/*
 * Pairs a vehicle id with an identification string; both fields are required.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class VehicleConfigIdentification(
    val idVehicle: Long,
    val identification: String
)
