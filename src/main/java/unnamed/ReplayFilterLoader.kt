package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterActivity

/** The replay filter's state block: the filter state collected while started (UiStateCollector case 20). */
class ReplayFilterLoader(
    private val activity: ReplayFilterActivity,
    completion: Continuation<Unit>?,
    private val mode: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? = suspend {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { activity.getViewModel().state.collect(UiStateCollector(20, activity)) }
    }.startCoroutineUninterceptedOrReturn(completion)
}
