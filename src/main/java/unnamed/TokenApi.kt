package unnamed

import kotlin.coroutines.Continuation
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The push (FCM) token of this device on the server: registered after login, replaced when
 * Firebase issues a new one.
 */
interface TokenApi {
    @FormUrlEncoded
    @POST("api/token/update")
    fun updateToken(@Field("previous_token") previousToken: String, @Field("fcm_token") token: String): Call<ResponseBody>

    @FormUrlEncoded
    @POST("api/token")
    fun registerToken(@Field("fcm_token") token: String, continuation: Continuation<in ResponseBody>): Any?
}
