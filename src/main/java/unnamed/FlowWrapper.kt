package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow operator on an upstream flow. Kind 2 maps the data store's states to their data: a failed
 * read rethrows its error, and a state without data (not yet read, or final) is the data store bug
 * that the first read reports too.
 */
class FlowWrapper(@JvmField val kind: Int, private val upstream: Flow<*>) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect { state ->
            val value = when (state) {
                is DataStoreData -> state.value
                is DataStoreFailure -> throw state.exception
                else -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            }
            collector.emit(value)
        }
    }
}
