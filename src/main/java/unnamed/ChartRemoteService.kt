package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Position
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** A target's positions between two dates, for the chart. */
interface ChartRemoteService {
    @GET("api/targets/{id}/chart")
    suspend fun load(
        @Path("id") idTarget: Long,
        @Query("start") start: String,
        @Query("end") end: String,
    ): List<Position>
}
