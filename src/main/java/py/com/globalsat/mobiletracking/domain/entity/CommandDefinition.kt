/*
 * Holds a command's numeric id and name; CommandQueue can nest one.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class CommandDefinition(
    val idCommand: Long,
    val name: String,
)
