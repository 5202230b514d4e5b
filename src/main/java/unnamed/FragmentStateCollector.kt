package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

/**
 * Mode 0 collects the share location state; any other mode repeats that collection
 * while the fragment is started.
 */
class FragmentStateCollector(
    private val fragment: ShareLocationFragment,
    private val mode: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            // collect suspends until cancelled; the outer mode is what bounds it to a lifecycle.
            0 -> fragment.getViewModel().shareState.collect(UiStateCollector(27, fragment))
            else -> fragment.repeatOnLifecycle(
                Lifecycle.State.STARTED,
                FragmentStateCollector(fragment, 0)
            )
        }
    }
}
