package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.domain.entity.TargetLink
import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationViewModel

/**
 * Loads the shared links of the vehicle [idTarget] into the links state (kind 5; the state
 * collector names it ViewModelTask). A link is deleted by SuspendContinuation's kind 20.
 */
class LoadLinksBlock(
    private val viewModel: ShareLocationViewModel,
    private val idTarget: Long,
    completion: Continuation<Unit>?,
    private val kind: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) {
        val state = viewModel.linksState
        state.value = ShareLinksState.Loading
        try {
            val links = suspendCoroutineUninterceptedOrReturn<List<TargetLink>> {
                viewModel.repository.getLinks(idTarget, it)
            }
            state.value = ShareLinksState.Loaded(links)
        } catch (e: Exception) {
            AppLog.logger.e(e, "Error loading the shared links")
            state.value = ShareLinksState.Error1
        }
    }
}

typealias ViewModelTask = LoadLinksBlock
