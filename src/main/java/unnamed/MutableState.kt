package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A view model's state: kotlinx's MutableStateFlow under the name the decompiled code gives it.
 * Written in Kotlin to hand the flow's suspend members on by delegation.
 */
class MutableState(initial: Any?) : MutableStateFlow<Any?> by MutableStateFlow(initial) {

    /** StateFlowImpl's own update step as the code calls it: a null expected value sets outright. */
    fun updateState(expected: Any?, update: Any?): Boolean {
        if (expected == null) {
            value = update
            return true
        }
        return compareAndSet(expected, update)
    }
}
