package unnamed

import okhttp3.ResponseBody
import py.com.globalsat.mobiletracking.domain.entity.ReportRefuel
import py.com.globalsat.mobiletracking.domain.entity.ReportTripPOI
import py.com.globalsat.mobiletracking.domain.entity.ReportTripPosition
import py.com.globalsat.mobiletracking.domain.entity.ReportTripStop
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The reports of a target over a date range. The trip/stop report takes three "true"/"false"
 * flags: include trips, include stops, include partial trips.
 */
interface ReportRepository {
    @GET("api/target/{id}/reports/trip-stop")
    suspend fun getTripStopReport(
        @Path("id") idTarget: Long,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("lang") lang: String,
        @Query("trips") trips: String,
        @Query("stops") stops: String,
        @Query("partial") partial: String,
    ): ReportTripStop

    @GET("api/target/{id}/reports/refuel")
    suspend fun getRefuelReport(
        @Path("id") idTarget: Long,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("lang") lang: String,
    ): ReportRefuel

    /** Visits to the given waypoints (ids joined by commas). */
    @GET("api/target/{id}/reports/poi-trips")
    suspend fun getTripPOIReport(
        @Path("id") idTarget: Long,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("pois") pois: String,
    ): List<ReportTripPOI>

    /** Positions that carry one of the given events (ids joined by commas). */
    @GET("api/target/{id}/reports/positions")
    suspend fun getPositionsReport(
        @Path("id") idTarget: Long,
        @Query("start") start: String,
        @Query("end") end: String,
        @Query("lang") lang: String,
        @Query("events") events: String,
    ): List<ReportTripPosition>

    /** The vehicle summary as a PDF document. */
    @GET("api/target/{id}/reports/summary.pdf")
    suspend fun getVehicleSummary(
        @Path("id") idTarget: Long,
        @Query("start") start: String,
        @Query("end") end: String,
    ): ResponseBody
}
