/*
 * Groups a protocol id with three nullable setting blocks, so callers must null-check each one.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class VehicleConfigData(
    val idProtocol: Long,
    val stops: VehicleConfigStopsGte?,
    val speedLimit: VehicleConfigSpeedLimitGte?,
    val distanceTime: VehicleConfigReportTimeGte?
)
