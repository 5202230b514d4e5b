/*
 * Represents a user with an id, username, nome and a list of Permit values; equals and hashCode
 * cover all four fields.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class User (
    val idUser: Long,
    val username: String,
    val nome: String,
    val permits: List<Permit>,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is User) return false
        if (this.idUser != other.idUser) return false
        if (this.username != other.username) return false
        if (this.nome != other.nome) return false
        // List equality is order-sensitive, so the same permits in a different order compare
        // unequal.
        if (this.permits != other.permits) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = (idUser xor (idUser ushr 32)).toInt()
        hash = hash * 31 + username.hashCode()
        hash = hash * 31 + nome.hashCode()
        hash = hash * 31 + permits.hashCode()
        return hash
    }


}
