/*
 * Pairs a resource's numeric id with its name as a plain value.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class Resource(
        val idResource: Long,
        val resourceName: String
)
