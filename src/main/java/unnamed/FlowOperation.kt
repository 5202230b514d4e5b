package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart

/**
 * A flow operator on an upstream flow. Kind 29 runs the block on the collector before the
 * upstream's values arrive (onStart); the block is a suspending FlowCollector.() -> Unit, built as
 * a Function2 that takes the continuation.
 */
class FlowOperation(
    @JvmField val kind: Int,
    private val block: Any?,
    private val upstream: Flow<*>,
) : Flow<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Any?>) {
        (upstream as Flow<Any?>).onStart {
            val receiver = this
            suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
                (block as Function2<Any?, Continuation<Any?>, Any?>).invoke(receiver, cont)
            }
        }.collect(collector)
    }
}
