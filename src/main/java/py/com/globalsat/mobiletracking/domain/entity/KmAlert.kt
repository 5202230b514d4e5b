/*
 * Immutable record linking an alert id to a vehicle id, with an integer limit and status values.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class KmAlert(
    val kmAlertId: Long,
    val vehicleId: Long,
    val alertType: Int,
    val kmLimit: Int,
    val boarded: Int,
    val zeroed: Int
)
