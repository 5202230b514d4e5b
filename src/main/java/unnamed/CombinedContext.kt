/*
 * Implements a coroutine context as a left-leaning linked list. Each node holds one element plus
 * the context built before it, and the innermost left is a single element. Lookups walk from the
 * newest element leftward, while fold visits elements oldest first. minusKey rebuilds only the
 * part of the chain that changes.
 */
package unnamed

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext

internal class CombinedContext(
    private val element: Element,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * The loop walks the chain iteratively rather than recursing, so long chains do not deepen the
     * call stack.
     */
    override fun <E : Element> get(key: Key<E>): E? {
        var current: CombinedContext = this
        while (true) {
            val result = current.element[key]
            if (result != null) return result
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                return next[key]
            }
        }
    }

    /**
     * Folding left first gives oldest-to-newest order: for a node B over A, the result is
     * op(op(initial, A), B).
     */
    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun minusKey(key: Key<*>): CoroutineContext {
        // If this node holds the key, left is returned as is. If nothing to the left changed, this
        // same instance is returned. If the left side is emptied, the node collapses to its
        // element alone.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    // Number of elements in the chain; the innermost left is a single element
    private fun size(): Int {
        // Counting starts at 2 for this node's element and the final single element. Three nested
        // nodes over one element count 4.
        var count = 2
        var cur = left
        while (true) {
            if (cur !is CombinedContext) return count
            count++
            cur = cur.left
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Equal sizes, plus every element of this being found in other, means both hold the same
        // elements regardless of order.
        return other is CombinedContext &&
            other.size() == size() && other.containsAll(this)
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" + fold("") { acc, elem ->
        if (acc.isEmpty()) elem.toString() else "$acc, $elem"
    } + "]"

    private fun containsAll(context: CombinedContext): Boolean {
        var current: CombinedContext = context
        while (true) {
            if (!contains(current.element)) return false
            val next = current.left
            if (next is CombinedContext) {
                current = next
            } else {
                // The innermost left is cast to Element, relying on every chain ending in a single
                // element.
                return contains(next as Element)
            }
        }
    }

    /**
     * Looks the element up by its key, then compares what is found there with equals.
     */
    private fun contains(element: Element): Boolean = this[element.key] == element
}
