package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.domain.entity.TargetLink
import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationViewModel

/**
 * The shared links' requests: kind 5 loads the links of the vehicle [arg] (its id), kind 20
 * deletes the link [arg] (its id); the links state tells the list what happened.
 */
class LoadLinksBlock(
    private val viewModel: ShareLocationViewModel,
    private val arg: Any?,
    completion: Continuation<Unit>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.linksState
        state.value = ShareLinksState.Loading
        if (kind == 5) {
            try {
                val links = suspendCoroutineUninterceptedOrReturn<List<TargetLink>> {
                    viewModel.repository.getLinks(arg as Long, it)
                }
                state.value = ShareLinksState.Loaded(links)
            } catch (e: Exception) {
                AppLog.logger.e(e, "Error loading the shared links")
                state.value = ShareLinksState.Error1
            }
        } else {
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { viewModel.repository.submit(arg as String, it) }
                state.value = ShareLinksState.Error3
            } catch (e: Exception) {
                AppLog.logger.e(e, "Error deleting the shared link")
                state.value = ShareLinksState.Error2
            }
        }
    }
}
