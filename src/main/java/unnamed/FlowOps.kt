package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull

/**
 * Flow operators as the hand-written suspend state machines call them, with their own
 * continuation (the result is COROUTINE_SUSPENDED while the operator runs).
 */
object FlowOps {
    /** The first value of the flow, or null when it ends without one. */
    @JvmStatic
    fun firstOrNull(flow: Flow<*>, continuation: Continuation<Any?>): Any? =
        (suspend { flow.firstOrNull() }).startCoroutineUninterceptedOrReturn(continuation)

    /** Emits the latest values of all the flows, as a list, each time one of them emits (combine). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun combineAll(flows: List<*>, collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
        (suspend { collector.emitAll(combine(flows as List<Flow<Any?>>) { it.toList() }) })
            .startCoroutineUninterceptedOrReturn(continuation)
}
