package unnamed

import kotlin.coroutines.Continuation
import py.com.globalsat.mobiletracking.domain.entity.NewEvent
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The event types seen by a target (0 for all targets), named in the given language, with their
 * icons: the stop-event selection dialog lists them as NewEvent.
 */
interface EventsLoader {
    @GET("api/events/icons")
    fun getEvents(@Query("target") idTarget: Long?, @Query("lang") language: String, continuation: Continuation<in List<NewEvent>>): Any?
}
