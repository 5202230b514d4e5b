/*
 * Pairs a short URL with its TargetLink; equality and hashing combine both fields, relying on
 * TargetLink's own equals and hashCode.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class TargetShare (
    val shortUrl: String,
    val link: TargetLink,
){

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TargetShare) return false
        if (this.shortUrl != other.shortUrl) return false
        if (this.link != other.link) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = shortUrl.hashCode()
        hash = hash * 31 + link.hashCode()
        return hash
    }
}
