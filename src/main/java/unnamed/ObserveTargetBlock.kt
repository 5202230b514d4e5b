/*
 * A coroutine body that hands each value of the share-location list screen's links state to a
 * UiStateCollector of case 28.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationListActivity

/** The shared links screen's state block: the links state collected while started (UiStateCollector case 28). */
class ObserveTargetBlock(
    private val activity: ShareLocationListActivity,
    completion: Continuation<Unit>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the collection on stop, starts it again on the next start and
        // suspends until the activity is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.getViewModel().linksState.collect(UiStateCollector(28, activity))
        }
    }
}
