package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow operator on [upstream] (map); kind 2 turns a DataStore's states into its values through
 * UiStateCollector case 9: data gives its value, a failed read throws its error, and any other
 * state is a bug of the store.
 */
class FlowWrapper(@JvmField val kind: Int, private val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect(UiStateCollector(9, collector))
}
