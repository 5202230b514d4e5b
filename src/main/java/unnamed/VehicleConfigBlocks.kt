package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.vehicleconfiglist.VehicleConfigListViewModel

/**
 * The stops page's work for the target: mode 1 loads the setting (Stops, or Error), mode 0 asks the
 * tracker for its own settings again (Done, or Fail). Saving shows while the call is under way.
 */
class StopsFetch(
    private val viewModel: StopsViewModel,
    private val target: Target,
    completion: Continuation<*>?,
    private val mode: Int
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) {
        val state = viewModel.stopsState
        state.value = StopsResultState.Saving
        state.value = if (mode == 0) {
            if (viewModel.repository.downloadConfig(target.idTarget, "stops") != null) StopsResultState.Done else StopsResultState.Fail
        } else {
            val config = viewModel.repository.fetchVehicleConfig(target.idTarget)
            if (config != null) StopsResultState.Stops(config.data.stops) else StopsResultState.Error
        }
    }
}

/** The report-time page's work, as StopsFetch's (ObserveStateCoroutine's report-time role). */
suspend fun fetchReportTime(viewModel: ReportTimeViewModel, target: Target, kind: Int) {
    val state = viewModel.reportTimeDistanceState
    state.value = ReportTimeResultState.Saving
    state.value = if (kind == 0) {
        if (viewModel.repository.downloadConfig(target.idTarget, "distance_time") != null) ReportTimeResultState.Done else ReportTimeResultState.Fail
    } else {
        val config = viewModel.repository.fetchVehicleConfig(target.idTarget)
        if (config != null) ReportTimeResultState.Config(config.data.distanceTime) else ReportTimeResultState.Error
    }
}

/** Loads the parameters of the target into the other config-list view model's state. */
class DeleteTargetBlock(
    private val viewModel: VehicleConfigListViewModel,
    private val target: Target,
    completion: Continuation<*>?
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) {
        viewModel.listState.value = VehicleConfigListState(false, viewModel.configRepository.buildParams(target), 2)
    }
}
