package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The collector that the block of a combined flow emits into. */
typealias CollectorScope = FlowCollector<Any?>
