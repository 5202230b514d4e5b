/*
 * Pairs a status id with its name; the companion constants give known status ids.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class CommandStatus(
    val idCommandStatus: Long,
    val statusName: String,
) {
    companion object {
        const val WAITING = 1L
        const val SENT = 2L
        const val CANCELED = 5L
    }
}
