package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Position

/**
 * State of the replay filter: Loading while the event list loads (then Loaded with the events, or
 * Failed), Saving while the replay loads (then Ready with its positions, Empty, or Failed).
 */
sealed class ReplayState {
    object Idle : ReplayState()
    object Loading : ReplayState()
    object Saving : ReplayState()
    object Empty : ReplayState()
    object Failed : ReplayState()
    class Ready(@JvmField val positions: List<Position>) : ReplayState()
    class Loaded(@JvmField val events: List<*>) : ReplayState()
}

/** The replay load's names for its steps. */
object ReplayStatus {
    @JvmField val LOADING: ReplayState = ReplayState.Saving
    @JvmField val ERROR: ReplayState = ReplayState.Failed
}

/** The event list load's names for its steps. */
object EventSearchState {
    @JvmField val LOADING: ReplayState = ReplayState.Loading
    @JvmField val ERROR: ReplayState = ReplayState.Failed
}

typealias ReplayLoaded = ReplayState.Ready
typealias EventSearchLoaded = ReplayState.Loaded
// The replay filter's view model under the names its blocks use
typealias ReplayViewModel = py.com.globalsat.mobiletracking.ui.replay.ReplayFilterViewModel
typealias EventSearchViewModel = py.com.globalsat.mobiletracking.ui.replay.ReplayFilterViewModel
