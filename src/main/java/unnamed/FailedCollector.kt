package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A collector that has failed: every value handed to it rethrows the error it failed with. */
class FailedCollector(@JvmField val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw error
    }
}
