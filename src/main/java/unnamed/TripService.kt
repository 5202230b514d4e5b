package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Position
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The positions of a target's trips: today's, the trip that ended at a given time, and the
 * positions of a date range for the replay.
 */
interface TripService {
    @GET("api/targets/{id}/trips/recent")
    suspend fun read(
        @Path("id") targetId: Long,
        @Query("lang") lang: String,
        @Query("departure") departure: String,
    ): List<Position>

    @GET("api/targets/{id}/trips")
    suspend fun fetchTrips(@Path("id") idTarget: Long, @Query("lang") lang: String): List<Position>

    @GET("api/targets/{id}/replay")
    suspend fun replay(
        @Path("id") idTarget: Long,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("lang") lang: String,
    ): List<Position>

    /** Only the positions that carry one of the events (ids joined by commas). */
    @GET("api/targets/{id}/replay/events")
    suspend fun replayByEvents(
        @Path("id") idTarget: Long,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("lang") lang: String,
        @Query("events") events: String,
    ): List<Position>
}
