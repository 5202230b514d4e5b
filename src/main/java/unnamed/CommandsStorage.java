package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import py.com.globalsat.mobiletracking.domain.entity.CommandDefinition;
import py.com.globalsat.mobiletracking.domain.entity.CommandQueue;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * The commands queued for the vehicles: the queue of a target, one queued command, the command
 * definitions a target accepts, and deleting a queued command.
 */
public interface CommandsStorage {
    @GET("api/target/{id}/commands")
    Object getCommandsForTarget(@Path("id") long idTarget, Continuation<? super List<CommandQueue>> continuation);

    @GET("api/commands/{id}")
    Object getCommand(@Path("id") long idCommandQueue, Continuation<? super CommandQueue> continuation);

    @GET("api/target/{id}/command-definitions")
    Object getCommandDefinitions(@Path("id") long idTarget, Continuation<? super List<CommandDefinition>> continuation);

    @DELETE("api/commands/{id}")
    Object deleteCommand(@Path("id") long idCommandQueue, Continuation<? super CommandQueue> continuation);
}
