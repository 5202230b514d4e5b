package unnamed

import py.com.globalsat.mobiletracking.domain.entity.User
import retrofit2.http.GET

/** The logged-in user, with the permits that decide which screens they may open. */
interface UserStorage {
    @GET("api/user")
    suspend fun fetchUser(): User
}
