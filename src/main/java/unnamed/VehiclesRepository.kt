package unnamed

import okhttp3.ResponseBody
import py.com.globalsat.mobiletracking.domain.entity.RefreshInterval
import py.com.globalsat.mobiletracking.domain.entity.Target
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * What the vehicles screen loads: the vehicles, the refresh interval the server sets for the user,
 * the account's status, and logging out (which ends the token on the server).
 */
interface VehiclesRepository {
    @GET("api/targets")
    suspend fun load(@Query("lang") lang: String): List<Target>

    @GET("api/user/refresh-interval")
    suspend fun refreshInterval(): Response<RefreshInterval>

    @GET("api/user/status")
    suspend fun status(): Response<ResponseBody>

    @POST("api/logout")
    suspend fun logout(): Response<ResponseBody>
}
