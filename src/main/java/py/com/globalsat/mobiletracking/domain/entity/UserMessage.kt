/*
 * Data holder for a user message and its display settings; every field defaults to zero or empty.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class UserMessage(
    val idUserMsg: Long = 0,
    val userId: Long = 0,
    val showOnce: Int = 0,
    val showInterval: Int = 0,
    val views: Int = 0,
    val message: String = "",
    val admUserId: Int = 0,
    val modified: String = ""
)
