package unnamed

import py.com.globalsat.mobiletracking.domain.entity.NewEvent
import py.com.globalsat.mobiletracking.domain.entity.Target
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The user's vehicles (targets), each with its last position, and the event types a target has had. */
interface TargetService {
    @GET("api/targets")
    suspend fun fetchTargets(@Query("lang") lang: String): List<Target>

    @GET("api/targets/{id}")
    suspend fun fetchTarget(@Path("id") id: Long, @Query("lang") lang: String): Target

    /** The event types that the target has had, with their icons (the recent-trip list's). */
    @GET("api/events/icons")
    suspend fun history(@Query("target") targetId: Long): List<NewEvent>
}
