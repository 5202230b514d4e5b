package unnamed

/**
 * State of the event list that the stop-event selection dialog loads: Loading, then Loaded with the
 * events or Failed. The load block names the steps LOADING and ERROR.
 */
sealed class EventsState {
    object Idle : EventsState()
    object Loading : EventsState()
    object Failed : EventsState()
    class Loaded(@JvmField val events: List<*>) : EventsState()

    companion object {
        @JvmField val LOADING: EventsState = Loading
        @JvmField val ERROR: EventsState = Failed
    }
}

typealias EventsLoaded = EventsState.Loaded
// The dialog's loader is the reports' EventViewModel
typealias EventsViewModel = py.com.globalsat.mobiletracking.ui.reports.EventViewModel
typealias EventSelectionFragmentViewModel = py.com.globalsat.mobiletracking.ui.reports.EventViewModel
