/*
 * Runs as the coroutine block that the share sheet's saveRange launches in the view model's scope.
 * It moves shareState from Loading to Loaded with the created share, or to Failed, so the sheet's
 * collector can follow the request.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.domain.entity.TargetShare
import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationViewModel

/** Creates a share link of the vehicle's location for [hours] hours, publishing the share state. */
class ShareLocationJob(
    private val viewModel: ShareLocationViewModel,
    private val target: Target,
    private val hours: Int,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.shareState
        state.value = ShareLocationState.Loading
        try {
            // createLink receives this coroutine's continuation. It either returns the share at
            // once or suspends until the request resumes it with the share or an error.
            val share = suspendCoroutineUninterceptedOrReturn<TargetShare> {
                viewModel.repository.createLink(target.idTarget, hours, it)
            }
            state.value = ShareLocationState.Loaded(share)
        } catch (e: Exception) {
            AppLog.logger.e(e, "Error sharing the location")
            state.value = ShareLocationState.Failed
        }
    }
}
