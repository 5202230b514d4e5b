package unnamed

import kotlin.coroutines.Continuation
import py.com.globalsat.mobiletracking.domain.entity.TargetLink
import py.com.globalsat.mobiletracking.domain.entity.TargetShare
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Links that share a target's location: create one valid for some hours, list a target's links,
 * and delete one (submit, with the link's id).
 */
interface ShareLocationRepository {
    @FormUrlEncoded
    @POST("api/target/{id}/share-links")
    fun createLink(@Path("id") idTarget: Long, @Field("hours") hours: Int, continuation: Continuation<in TargetShare>): Any?

    @GET("api/target/{id}/share-links")
    fun getLinks(@Path("id") idTarget: Long, continuation: Continuation<in List<TargetLink>>): Any?

    @DELETE("api/share-links/{id}")
    fun submit(@Path("id") id: String, continuation: Continuation<in SubmitResponse?>): Any?
}
