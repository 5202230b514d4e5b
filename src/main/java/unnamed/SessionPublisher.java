package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/**
 * Publishes new sessions, on its background dispatcher.
 */
public final class SessionPublisher {
    public final CoroutineContext backgroundDispatcher = Dispatchers.getDefault();
}
