/*
 * Pairs a vehicle id with its configuration data, both required at construction.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class VehicleConfig(val idVehicle: Long, val data: VehicleConfigData)
