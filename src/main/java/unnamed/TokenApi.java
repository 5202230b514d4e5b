package unnamed;

import kotlin.coroutines.Continuation;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The push (FCM) token of this device on the server: registered after login, replaced when
 * Firebase issues a new one.
 */
public interface TokenApi {
    @FormUrlEncoded
    @POST("api/token/update")
    Call<ResponseBody> updateToken(@Field("previous_token") String previousToken, @Field("fcm_token") String token);

    @FormUrlEncoded
    @POST("api/token")
    Object registerToken(@Field("fcm_token") String token, Continuation<? super ResponseBody> continuation);
}
