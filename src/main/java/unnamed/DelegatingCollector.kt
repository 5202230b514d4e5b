@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.withContextUndispatched
import kotlinx.coroutines.internal.threadContextElements

// Coletor usado por dois operadores de fluxo: tipo 0 descarta valores enquanto o
// predicado for verdadeiro; tipo 1 emite no coletor seguinte dentro de um contexto fixo
class DelegatingCollector : FlowCollector<Any?> {
    /**
     * kind picks the behaviour; the other three fields hold different types per kind and are cast
     * back in emit.
     */
    val kind: Int
    val stateOrContext: Any
    val downstreamOrCount: Any
    val predicateOrEmit: Any

    /**
     * Kind 0: matched may be shared, and once set every later value is passed on without calling
     * the predicate.
     */
    constructor(matched: Ref.BooleanRef, downstream: FlowCollector<Any?>, predicate: suspend (Any?) -> Boolean) {
        kind = 0
        stateOrContext = matched
        downstreamOrCount = downstream
        predicateOrEmit = predicate
    }

    constructor(downstream: FlowCollector<Any?>, emitContext: CoroutineContext) {
        kind = 1
        stateOrContext = emitContext
        // Thread context elements are computed once here, not on every emit.
        downstreamOrCount = threadContextElements(emitContext)
        val emitRef: suspend (Any?) -> Unit = { downstream.emit(it) }
        predicateOrEmit = emitRef
    }

    override suspend fun emit(value: Any?) {
        when (kind) {

            0 -> {
                val matched = stateOrContext as Ref.BooleanRef
                // Depois da primeira falha do predicado, todos os valores são repassados
                if (matched.element) {
                    (downstreamOrCount as FlowCollector<Any?>).emit(value)
                } else if (!(predicateOrEmit as suspend (Any?) -> Boolean).invoke(value)) {
                    // The first value that fails the predicate is itself emitted.
                    matched.element = true
                    (downstreamOrCount as FlowCollector<Any?>).emit(value)
                }
            }

            else -> {
                // Emite no contexto fixo sem despachar
                withContextUndispatched(
                    stateOrContext as CoroutineContext,
                    value,
                    downstreamOrCount,
                    predicateOrEmit as suspend (Any?) -> Unit
                )
            }
        }

    }
}
