/*
 * Links a user id to a resource, holding both the resource's id and the resource object.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class Permit(
    val idPermit: Long,
    val resourceId: Long,
    val userId: Long,
    val resource: Resource
)
