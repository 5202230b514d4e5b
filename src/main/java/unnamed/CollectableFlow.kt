package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow whose collect the implementing class writes as collectWith. */
interface CollectableFlow : Flow<Any?> {
    suspend fun collectWith(collector: FlowCollector<Any?>)

    override suspend fun collect(collector: FlowCollector<Any?>) = collectWith(collector)
}
