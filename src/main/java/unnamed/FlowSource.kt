package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow built on a source: kind 0 is a block that produces into a channel (channelFlow), any
 * other kind an upstream flow whose values are passed on.
 */
open class FlowSource(@JvmField val kind: Int, @JvmField val source: Any?) {

    /** Collects the upstream flow into [collector]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun collectSafely(collector: FlowCollector<Any?>) {
        (source as Flow<Any?>).collect(collector)
    }
}
