package unnamed

import kotlin.coroutines.Continuation
import py.com.globalsat.mobiletracking.domain.entity.Event
import retrofit2.http.GET
import retrofit2.http.Query

/** The event types named in the given language (the replay filter's events mode). */
interface EventRepository {
    @GET("api/events")
    fun getEventsByKey(@Query("lang") key: String, continuation: Continuation<in List<Event>>): Any?
}
