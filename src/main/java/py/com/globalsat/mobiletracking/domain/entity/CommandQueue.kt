/*
 * Represents one queued command for a vehicle and user, with its three time strings and a status.
 */
package py.com.globalsat.mobiletracking.domain.entity

data class CommandQueue(
    val idCommandQueue: Long,

    val commandId: Long,

    val commandDefinition: CommandDefinition?,

    val incTime: String,

    val sendTime: String,

    val confTime: String,

    val statusId: Long,

    val userId: Long,

    val vehicleId: Long,

    val status: CommandStatus,
)
