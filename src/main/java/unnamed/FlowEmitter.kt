package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The collector a flow block emits into. */
typealias FlowEmitter = FlowCollector<Any?>
