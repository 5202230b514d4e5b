package unnamed;

import kotlin.coroutines.Continuation;
import py.com.globalsat.mobiletracking.domain.entity.CommandQueue;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** Queues a command for a target; the server answers with the queued command. */
public interface CommandSender {
    @FormUrlEncoded
    @POST("api/target/{id}/commands")
    Object sendCommand(@Path("id") long idTarget, @Field("command_id") long commandId, Continuation<? super CommandQueue> continuation);
}
