package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A flow collector of any value, as the Kotlin code names it. */
typealias ValueCollector = FlowCollector<Any?>
