/*
 * Runs a receiver-style suspend block as a continuation state machine. At label 0 it starts the
 * block with itself as the continuation, at label 1 it passes back the block's later result, and
 * any further resumption throws. The suppressions allow extending the internal ContinuationImpl
 * and casting the block to its two-argument function form.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation that invokes [block] with [receiver] on its first resumption
 * and hands back the result on its second one.
 */
internal class CoroutineRunner<R, T>(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    private val block: suspend R.() -> T,
    private val receiver: R
) : ContinuationImpl(completion, context) {
    private var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                // Rethrows a failure handed to the first resumption before the block runs.
                result.getOrThrow()
                (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this as Continuation<T>)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> error("This coroutine had already completed")
        }
}
