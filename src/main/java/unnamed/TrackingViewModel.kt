package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Stands in for the core of a DataStore (androidx.datastore DataStoreImpl, not served) that the
 * hubs' state machines reach into: [stateHolder] keeps the in-memory state (a MultiWrapper state
 * cell), reads run in [readScope]'s context through [reader], updates queue on [messageQueue] for
 * one consumer.
 */
class TrackingViewModel(
    private val reader: suspend () -> Any?,
    @JvmField val messageQueue: ChannelForwarder,
    @JvmField val readScope: CoroutineScope,
) {
    @JvmField val stateHolder = MultiWrapper(0)
    private val version = AtomicInteger()

    /**
     * The current state, after reading the stored value unless the store is closed: a read value
     * becomes data of the next version, a failed read a DataStoreFailure (which older data keeps
     * out, see MultiWrapper.setState).
     */
    suspend fun readState(): DataStoreResult {
        val current = stateHolder.state
        if (current is DataStoreEmpty) return current
        val next = try {
            DataStoreData(reader(), version.incrementAndGet())
        } catch (e: Throwable) {
            DataStoreFailure(e, version.get())
        }
        stateHolder.state = next
        return stateHolder.state
    }

    companion object {
        /** Reads the stored value again into the state (the lock is not needed in one process). */
        @JvmStatic
        suspend fun reload(store: TrackingViewModel, @Suppress("UNUSED_PARAMETER") requireLock: Boolean): DataStoreResult =
            store.readState()
    }
}

// The state cell under the names the state machines read it by.
val MultiWrapper.updates: Any? get() = delegate
fun MultiWrapper.current(): DataStoreResult = state
fun MultiWrapper.currentState(): DataStoreResult = state

// A scope's context under the names the state machines use.
val CoroutineScope.context: CoroutineContext get() = coroutineContext
fun CoroutineScope.context(): CoroutineContext = coroutineContext
fun CoroutineScope.readContext(): CoroutineContext = coroutineContext
