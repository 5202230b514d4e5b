package unnamed

import okhttp3.ResponseBody
import py.com.globalsat.mobiletracking.domain.entity.Alert
import py.com.globalsat.mobiletracking.domain.entity.Event
import py.com.globalsat.mobiletracking.domain.entity.Position
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The user's alerts (events that raised a notification): list, delete, and the alert's position. */
interface AlertsRepository {
    @GET("api/alerts")
    suspend fun loadAlerts(@Query("lang") lang: String): List<Alert>

    /** The event types of a target (all targets when null), for the alerts filter. */
    @GET("api/events")
    suspend fun loadEvents(@Query("target") idTarget: Long?): List<Event>

    @DELETE("api/alerts/{id}")
    suspend fun deleteAlert(@Path("id") idPosition: Long): ResponseBody

    @GET("api/alerts/{id}/position")
    suspend fun trackedPosition(@Path("id") idPosition: Long): Position
}
