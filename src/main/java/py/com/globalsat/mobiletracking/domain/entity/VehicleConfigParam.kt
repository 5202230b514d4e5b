/*
 * Describes one configuration parameter; nameResourceId defaults to -1 when no value is passed.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class VehicleConfigParam(
    val id: Long,
    val name: String,
    val nameResourceId: Int = -1,
    val isEmbeddable: Boolean,
    val status: Int
)
