package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import py.com.globalsat.mobiletracking.domain.entity.Waypoint
import py.com.globalsat.mobiletracking.ui.reports.WaypointViewModel

/*
 * The waypoint picker of the report filters (WaypointSelectionDialogFragment): its view model is
 * the reports' WaypointViewModel, its states the map's waypoint states (ViewStateCollector's last
 * case).
 */

/** A waypoint list's state: WaypointsIdle, WaypointsLoading, WaypointsLoaded or WaypointsError. */
interface WaypointState

object WaypointStates {
    @JvmField val IDLE: WaypointState = WaypointsIdle
    @JvmField val LOADING: WaypointState = WaypointsLoading
    @JvmField val ERROR: WaypointState = WaypointsError
}

typealias WaypointSelectionViewModel = WaypointViewModel

var Waypoint.isSelected: Boolean
    get() = selected
    set(value) {
        selected = value
    }

/** Shows the picker's states in its dialog (the adapter's owner) while the dialog is started. */
suspend fun WaypointViewModel.collectWaypoints(owner: LifecycleOwner, adapter: WaypointAdapter) =
    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
        waypointLiveData.collect(ViewStateCollector(4, adapter.owner))
    }

/** Fetches the user's waypoints into this state (the picker's or the map's); any failure ends in WaypointsError. */
suspend fun MutableState.loadWaypoints(storage: TrackingStorage) {
    value = WaypointsLoading
    value = try {
        WaypointsLoaded(storage.fetchWaypoints())
    } catch (error: Exception) {
        WaypointsError
    }
}

suspend fun WaypointViewModel.load() = waypointState.loadWaypoints(waypointsStorage)
