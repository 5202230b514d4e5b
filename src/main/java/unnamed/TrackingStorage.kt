package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Waypoint
import retrofit2.http.GET

/** The user's waypoints (points of interest) shown on the map and picked in reports. */
interface TrackingStorage {
    @GET("api/waypoints")
    suspend fun fetchWaypoints(): List<Waypoint>
}
