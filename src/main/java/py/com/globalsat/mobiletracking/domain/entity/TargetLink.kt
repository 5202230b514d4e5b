/*
 * Describes a share link for a vehicle, with creation and expiry times kept as strings and an
 * expired flag; equals and hashCode compare all five fields.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class TargetLink(
    val vehicleId: String,
    val createdAt: String,
    val expiresAt: String,
    val id: String,
    val isExpired: Boolean = false,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetLink) return false
        if (this.vehicleId != other.vehicleId) return false
        if (this.createdAt != other.createdAt) return false
        if (this.expiresAt != other.expiresAt) return false
        if (this.id != other.id) return false
        if (this.isExpired != other.isExpired) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = vehicleId.hashCode()
        hash = hash * 31 + createdAt.hashCode()
        hash = hash * 31 + expiresAt.hashCode()
        hash = hash * 31 + id.hashCode()
        // 1231 and 1237 are the values java.lang.Boolean.hashCode uses for true and false.
        hash = hash * 31 + if (isExpired) 1231 else 1237
        return hash
    }

}
