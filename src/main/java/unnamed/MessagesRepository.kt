package unnamed

import py.com.globalsat.mobiletracking.domain.entity.UserMessage
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/** The messages the fleet operator left for the user; marking one viewed counts a view. */
interface MessagesRepository {
    @GET("api/user/messages")
    suspend fun fetchUserMessages(): List<UserMessage>

    @POST("api/user/messages/{id}/viewed")
    suspend fun markViewed(@Path("id") idUserMsg: Long): UserMessage
}
