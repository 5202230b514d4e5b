package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.driverslist.DriversListFragment
import py.com.globalsat.mobiletracking.ui.driverslist.DriversViewModel

/**
 * The drivers list's collector (kind 1): while the fragment's view is started, each state of the
 * list is shown (UiStateCollector case 12).
 */
class FragmentLaunchBlock(
    private val fragment: DriversListFragment,
    completion: Continuation<*>?,
    private val kind: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) =
        fragment.showStates((fragment.`viewModel$delegate`.value as DriversViewModel).driversLiveData, 12)
}

