package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Event
import retrofit2.http.GET
import retrofit2.http.Query

/** The event types, named in the given language. */
interface EventsRepository {
    @GET("api/events")
    suspend fun fetchEvents(@Query("lang") lang: String): List<Event>
}
