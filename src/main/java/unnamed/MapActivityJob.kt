package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import py.com.globalsat.mobiletracking.ui.map.MapActivity

/**
 * The map screen's blocks in its lifecycle scope: kind 0 hands each view-model stream to its case
 * of MapActivityStateHandler (the index of each stream below is that case); kind 9 waits for the
 * map fragment's map and passes it to onMapReady (SuspendContinuation's case 14).
 */
class MapActivityJob(
    private val activity: MapActivity,
    continuation: Continuation<Unit>?,
    private val kind: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        if (kind == 9) {
            @Suppress("UNCHECKED_CAST")
            return SuspendContinuation(activity, completion as Continuation<Any?>, 14).invoke(scope, completion)
        }
        return suspend { collectStates() }.startCoroutineUninterceptedOrReturn(completion)
    }

    private suspend fun collectStates() = coroutineScope {
        val viewModel = activity.getViewModel()
        val streams = listOf(
            viewModel.stateFlow, viewModel.waypointsState, viewModel.messagesState, viewModel.logoutState,
            viewModel.alertsCount, viewModel.targetsState, viewModel.tripState, viewModel.refreshInterval,
        )
        streams.forEachIndexed { case, stream ->
            launch { stream.collect(MapActivityStateHandler(activity, case)) }
        }
    }
}
