/*
 * Retrofit interface for logging in: login posts the user's credentials with the app's client id
 * and secret, device model, OS version and app version to api/login as a form, and, as a suspend
 * function, resumes with the parsed AccessToken or throws when the call fails.
 */
package unnamed

import py.com.globalsat.mobiletracking.domain.entity.AccessToken
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/** Logging in: the user's credentials and this app's client, device and version. */
interface AuthApi {
    @FormUrlEncoded
    @POST("api/login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("remember_me") rememberMe: Boolean,
        @Field("client_id") clientId: String,
        @Field("client_secret") clientSecret: String,
        @Field("device_model") model: String,
        @Field("os_version") release: String,
        @Field("app_version") version: String,
    ): AccessToken
}
