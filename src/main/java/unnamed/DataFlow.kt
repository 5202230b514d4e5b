package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** An upstream flow. */
typealias DataFlow = Flow<Any?>

/**
 * collect as the hand-written suspend state machines call it, with their own continuation: the
 * result is COROUTINE_SUSPENDED while collection goes on, and the continuation is resumed when
 * it ends.
 */
fun DataFlow.collect(collector: FlowCollector<Any?>, continuation: Continuation<Any?>): Any? =
    (suspend { collect(collector) }).startCoroutineUninterceptedOrReturn(continuation)
