package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow operator on [upstream] (map); kind 2 turns a DataStore's states into its values: data
 * gives its value, a failed read throws its error, and any other state is a bug of the store.
 */
class FlowWrapper(@JvmField val kind: Int, private val upstream: Flow<*>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect {
            collector.emit(when (it) {
                is DataStoreData -> it.value
                is DataStoreFailure -> throw it.exception
                else -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            })
        }
    }
}
