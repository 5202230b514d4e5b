package unnamed

import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The block whenStateAtLeast runs on the main dispatcher: it runs [block] on a dispatcher that
 * pauses while [lifecycle] is below the state (TrackingCoroutine case 8). Invoked as a suspend
 * lambda with (scope, continuation).
 */
class SuspendBlock(
    private val lifecycle: Lifecycle,
    private val block: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : Function2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (suspend { TrackingCoroutine(8, null, lifecycle, block).invokeCase(scope) })
            .startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)
}
