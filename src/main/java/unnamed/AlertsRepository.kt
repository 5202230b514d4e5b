package unnamed

import okhttp3.ResponseBody
import py.com.globalsat.mobiletracking.domain.entity.Alert
import py.com.globalsat.mobiletracking.domain.entity.NewEvent
import py.com.globalsat.mobiletracking.domain.entity.Position
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** The user's alerts (events that raised a notification): list, delete, and the alert's position. */
interface AlertsRepository {
    @GET("api/alerts")
    suspend fun loadAlerts(@Query("lang") lang: String): List<Alert>

    /** The event types of a target (all targets when null), with the icons the alerts list shows. */
    @GET("api/events/icons")
    suspend fun loadEvents(@Query("target") idTarget: Long?): List<NewEvent>

    @DELETE("api/alerts/{id}")
    suspend fun deleteAlert(@Path("id") idPosition: Long): ResponseBody

    @GET("api/alerts/{id}/position")
    suspend fun trackedPosition(@Path("id") idPosition: Long): Position
}
