package unnamed;

import java.util.List;

import kotlin.coroutines.Continuation;
import py.com.globalsat.mobiletracking.domain.entity.Event;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The event types, named in the given language (the replay filter's events mode). */
public interface EventRepository {
    @GET("api/events")
    Object getEventsByKey(@Query("lang") String key, Continuation<? super List<Event>> continuation);
}
