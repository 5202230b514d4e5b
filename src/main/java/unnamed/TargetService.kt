package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Position
import py.com.globalsat.mobiletracking.domain.entity.Target
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The user's vehicles (targets), each with its last position, and a target's position history. */
interface TargetService {
    @GET("api/targets")
    suspend fun fetchTargets(@Query("lang") lang: String): List<Target>

    @GET("api/targets/{id}")
    suspend fun fetchTarget(@Path("id") id: Long, @Query("lang") lang: String): Target

    @GET("api/targets/{id}/history")
    suspend fun history(@Path("id") targetId: Long): List<Position>
}
