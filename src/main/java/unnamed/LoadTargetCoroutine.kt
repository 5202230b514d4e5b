/*
 * Feeds the slot form view model's targetsStore to ViewStateCollector case 1 for as long as the
 * activity is at least started.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.vehicledriverform.VehicleDriverFormActivity

/** The slot form's collector (kind 1): its states are shown (ViewStateCollector case 1) while started. */
class LoadTargetCoroutine(
    private val activity: VehicleDriverFormActivity,
    completion: Continuation<*>?,
    private val kind: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) {
        // repeatOnLifecycle cancels the collection on stop, restarts it on each start, and returns
        // only once the activity is destroyed.
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            activity.viewModel.targetsStore.collect(ViewStateCollector(1, activity))
        }
    }
}
