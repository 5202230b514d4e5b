package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Alert
import py.com.globalsat.mobiletracking.domain.entity.Event
import retrofit2.http.GET
import retrofit2.http.Query

/** The event types and the user's alerts, named in the given language. */
interface EventsRepository {
    @GET("api/events")
    suspend fun fetchEvents(@Query("lang") lang: String): List<Event>

    /** The user's alerts; the main screen counts the unviewed ones for its badge. */
    @GET("api/alerts")
    suspend fun fetchAlerts(@Query("lang") lang: String): List<Alert>
}
