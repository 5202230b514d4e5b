package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Replay
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Ends in ReplayLoaded with the positions or in ERROR; any failure, including no selected target,
 * gives ERROR.
 */
suspend fun loadReplay(viewModel: ReplayViewModel, eventIDs: List<ManagerEventID>, from: String, to: String, dis: String) {
    val state = viewModel.state
    state.value = ReplayStatus.LOADING

    try {
        val replay: Replay = viewModel.repository.getReplay(
            viewModel.targetStore.target!!.idTarget,
            eventIDs,
            from,
            to,
            dis
        )

        state.value = ReplayLoaded(replay.positions)
        viewModel.replayHolder.replay = replay
    } catch (e: Throwable) {
        AppLog.e(e, "Erro ao carregar o replay")
        state.value = ReplayStatus.ERROR
    }
}

/** The replay filter's load of the replay with the selected events, as a block for launch. */
class ReplayLoadCoroutine(
    private val viewModel: ReplayViewModel,
    private val eventIds: List<ManagerEventID>,
    private val from: String,
    private val to: String,
    private val lang: String,
    completion: Continuation<Unit>?
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) = loadReplay(viewModel, eventIds, from, to, lang)
}

/**
 * The replay filter's load of the whole range: the replay is kept for the replay map and its
 * positions published (Ready); any failure, no selected vehicle included, gives Failed.
 */
class ReplayRangeCoroutine(
    private val viewModel: ReplayViewModel,
    private val from: String,
    private val to: String,
    private val lang: String,
    completion: Continuation<Unit>?,
    private val kind: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) {
        val state = viewModel.state
        state.value = ReplayStatus.LOADING
        try {
            val replay = viewModel.repository.getReplay(viewModel.targetStore.target!!.idTarget, from, to, lang)
            viewModel.replayHolder.replay = replay
            state.value = ReplayLoaded(replay.positions)
        } catch (e: Throwable) {
            AppLog.e(e, "Erro ao carregar o replay")
            state.value = ReplayStatus.ERROR
        }
    }
}
