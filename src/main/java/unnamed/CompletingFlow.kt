package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/**
 * The upstream flow with an action that runs when its collection ends, normally or not
 * (onCompletion). The action is a suspending FlowCollector.(Throwable?) -> Unit, built as a
 * Function3 that takes the continuation.
 */
class CompletingFlow(
    private val upstream: Flow<*>,
    private val action: Any?,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).onCompletion { cause ->
            val receiver = this
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                (action as Function3<Any?, Throwable?, Continuation<Any?>, Any?>).invoke(receiver, cause, cont)
            }
        }.collect(collector)
    }
}
