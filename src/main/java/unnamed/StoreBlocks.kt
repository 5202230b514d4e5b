package unnamed

import kotlin.coroutines.Continuation

// The suspend lambdas of a DataStore's data flow (TrackingCoroutine case 3), as blocks that the
// flow operators invoke with their continuation.

/** Kind 2 reads the store's state (run in its read context); kind 0 is the flow's onStart, which has nothing to do. */
class StoreReadBlock(private val store: TrackingViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, private val kind: Int) : SuspendFunction {
    override suspend fun invoke(p1: Any?): Any? = if (kind == 2) store.readState() else Unit
}

/** Passes states on until the store is closed (takeWhile). */
class StoreStepBlock(@Suppress("UNUSED_PARAMETER") arity: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) : SuspendFunction {
    override suspend fun invoke(p1: Any?): Any? = p1 !is DataStoreEmpty
}

/** Drops data not newer than [state], which the collector has already had (dropWhile). */
class StateFilterBlock(private val state: DataStoreResult, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) : SuspendFunction {
    override suspend fun invoke(p1: Any?): Any? = p1 is DataStoreData && p1.rank <= state.rank
}

/** The data flow's onCompletion, which has nothing to do. */
class StoreCompletionBlock(@Suppress("UNUSED_PARAMETER") store: TrackingViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : suspend (Any?, Throwable?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Throwable?): Any? = Unit
}
