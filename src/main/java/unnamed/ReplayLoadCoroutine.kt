package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Replay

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
