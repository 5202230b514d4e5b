package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterActivity

/** The replay filter's state block: the filter state collected while started (UiStateCollector case 20). */
class ReplayFilterLoader(
    private val activity: ReplayFilterActivity,
    completion: Continuation<Unit>?,
    private val mode: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) =
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) { activity.getViewModel().state.collect(UiStateCollector(20, activity)) }
}
