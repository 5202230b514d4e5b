package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import py.com.globalsat.mobiletracking.domain.entity.Event;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The event types seen by a target (0 for all targets), named in the given language. */
public interface EventsLoader {
    @GET("api/events")
    Object getEvents(@Query("target") Long idTarget, @Query("lang") String language, Continuation<? super List<Event>> continuation);
}
