/*
 * Holds one vehicle's report timing settings: time and distance values for three ignition-on
 * bands, plus ignition-off timing.
 */
package py.com.globalsat.mobiletracking.domain.entity

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Gson maps the six band fields to the snake_case keys in their annotations; status is the only
 * field with a default, 0.
 */
data class VehicleConfigReportTimeGte(
    val idVehicle: Long,
    val type: Int,
    val timeIgnOff: Int,
    val timeIgnOn: Int,
    val ignOnDirection: Int,
    @field:JsonKey("ign_on_1_40_time")
    val ignOn140Time: Int,
    @field:JsonKey("ign_on_1_40_distance")
    val ignOn140Distance: Int,
    @field:JsonKey("ign_on_41_70_time")
    val ignOn4170Time: Int,
    @field:JsonKey("ign_on_41_70_distance")
    val ignOn4170Distance: Int,
    @field:JsonKey("ign_on_71_0_time")
    val ignOn710Time: Int,
    @field:JsonKey("ign_on_71_0_distance")
    val ignOn710Distance: Int,
    val ignOffTimeBetweenReports: Int,
    val status: Int = 0
)
