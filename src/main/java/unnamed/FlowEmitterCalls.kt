package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * emit as the hand-written suspend state machines call it, with their own continuation: the result
 * is COROUTINE_SUSPENDED while the collector is busy, and the continuation is resumed when it is done.
 */
fun FlowCollector<Any?>.emit(value: Any?, continuation: Continuation<Any?>): Any? =
    (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(continuation)
