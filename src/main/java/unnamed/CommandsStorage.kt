package unnamed

import kotlin.coroutines.Continuation
import py.com.globalsat.mobiletracking.domain.entity.CommandDefinition
import py.com.globalsat.mobiletracking.domain.entity.CommandQueue
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * The commands queued for the vehicles: the queue of a target, one queued command, the command
 * definitions a target accepts, and deleting a queued command. Each call takes the caller's
 * continuation and may return the suspension marker, as the view models' coroutines call them.
 */
interface CommandsStorage {
    @GET("api/target/{id}/commands")
    fun getCommandsForTarget(@Path("id") idTarget: Long, continuation: Continuation<in List<CommandQueue>>): Any?

    @GET("api/commands/{id}")
    fun getCommand(@Path("id") idCommandQueue: Long, continuation: Continuation<in CommandQueue>): Any?

    @GET("api/target/{id}/command-definitions")
    fun getCommandDefinitions(@Path("id") idTarget: Long, continuation: Continuation<in List<CommandDefinition>>): Any?

    @DELETE("api/commands/{id}")
    fun deleteCommand(@Path("id") idCommandQueue: Long, continuation: Continuation<in CommandQueue>): Any?
}
