/*
 * Routes item clicks from several list and grid views to one of several screens or dialogs: the
 * integer kind picks the branch, and that branch casts the untyped target to the type it expects.
 * Kinds 0, 3 and 5 share one pattern for a grid of Position rows. Each removes the current map
 * marker, treats a click on the already selected row as a deselect that falls back to the first
 * row, places a new marker and recenters the map at the current zoom. The other kinds store the
 * clicked index on the target, forward the click to a toggle method, or turn the index into an
 * hour count.
 */
package unnamed

import android.view.View
import android.widget.AdapterView
import com.google.android.gms.maps.CameraUpdateFactory as CameraUpdates
import com.google.android.gms.maps.model.CameraPosition
import py.com.globalsat.mobiletracking.domain.entity.Position
import py.com.globalsat.mobiletracking.ui.alert.AlertRecentTripActivity
import py.com.globalsat.mobiletracking.ui.commandform.CommandFormActivity
import py.com.globalsat.mobiletracking.ui.map.MapActivity
import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterActivity
import py.com.globalsat.mobiletracking.ui.replay.ReplayMapActivity
import py.com.globalsat.mobiletracking.ui.vehicledriverform.VehicleDriverFormActivity

/**
 * Shared item click listener; [kind] selects which screen [target] is and how the click is handled.
 */
class ItemClickHandler(
    val kind: Int,
    val target: Any
) : AdapterView.OnItemClickListener {
    /**
     * The kind must match the target's class, or the cast throws ClassCastException; any kind
     * outside 0 to 7 goes to the waypoint branch.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                val activity = target as AlertRecentTripActivity
                Logger.log("Position grid item clicked: %d", position)
                var pos = activity.binding.positionGrid.getItemAtPosition(position) as Position
                val list = activity.binding.positionGrid.adapter as PositionAdapter
                val data = list.items
                activity.currentMarker?.remove()
                // Clicking the already selected row jumps back to the first position and clears the selection
                var jump = false
                // indexOf returns -1 when lastPosition is null or not in the list, so it never
                // equals a real row index; clicking the selected row, e.g. row 3 while
                // lastPosition is data[3], swaps in data[0], which exists because a row was
                // clicked.
                if (position == data.indexOf(activity.lastPosition)) {
                    pos = data[0]
                    jump = true
                }
                // The marker is built for pos after any swap, so on a deselect it marks the first
                // row rather than the clicked one.
                activity.currentMarker = activity.addPositionMarker(pos, false, 0.0)
                val loc = pos.latLng ?: throw NullPointerException("location must not be null.")
                val zoom = activity.googleMap!!.cameraPosition.zoom
                // Only the center changes: the zoom is kept, and tilt and bearing are set to 0.
                val camera = CameraUpdates.newCameraPosition(CameraPosition(loc, zoom, 0f, 0f))
                activity.googleMap!!.moveCamera(camera)
                if (jump) {
                    activity.lastPosition = null
                    // After clearing, lastPosition is null, so the next click on any row selects
                    // it instead of deselecting.
                    activity.binding.positionGrid.clearChoices()
                    activity.binding.positionGrid.requestLayout()
                } else {
                    val adapter = activity.binding.positionGrid.adapter as PositionAdapter
                    val idx = adapter.items.indexOf(pos)
                    activity.lastPosition = pos
                    activity.binding.positionGrid.setItemChecked(idx, true)
                }
            }
            1 -> {
                val activity = target as CommandFormActivity
                // Only records the chosen row; nothing else runs on click.
                activity.selectedIndex = position
            }
            2 -> {
                val frag = target as EventSelectionDialogFragment
                // view!! throws NullPointerException if the listener is called with a null view.
                frag.toggleEventSelection(view!!, position)
            }
            3 -> {
                val activity = target as MapActivity
                Logger.log("Position grid item clicked: %d", position)
                var pos2 = activity.binding.positionGrid.getItemAtPosition(position) as Position
                val list2 = activity.binding.positionGrid.adapter as PositionAdapter
                val data2 = list2.items
                // When the map is not ready, the click changes nothing: neither the marker nor the
                // selection is touched.
                if (activity.googleMap != null) {
                    activity.removeCurrentMarker()
                    activity.currentMarker?.remove()
                    var clear = false
                    // selectedTripPosition keeps the clicked row index next to the selected
                    // Position, and both are cleared together on a deselect.
                    if (position == data2.indexOf(activity.selectedPosition)) {
                        pos2 = data2[0]!!
                        clear = true
                    }
                    if (clear) {
                        activity.selectedPosition = null
                        activity.selectedTripPosition = null
                        activity.binding.positionGrid.clearChoices()
                        activity.binding.positionGrid.requestLayout()
                    } else {
                        val adapter2 = activity.binding.positionGrid.adapter as PositionAdapter
                        val idx2 = adapter2.items.indexOf(pos2)
                        activity.selectedPosition = pos2
                        activity.selectedTripPosition = position
                        activity.binding.positionGrid.setItemChecked(idx2, true)
                    }
                    // The last flag is false only when the marked item is the first row, either
                    // because row 0 was clicked or because a deselect fell back to data2[0].
                    val marker = if (data2.indexOf(pos2) == 0) {
                        activity.createPositionMarker(pos2, false, 0.0, false)
                    } else {
                        activity.createPositionMarker(pos2, false, 0.0, true)
                    }
                    activity.currentMarker = marker
                    val loc2 = pos2.getLatLng() ?: throw NullPointerException("location must not be null.")
                    val zoom2 = activity.googleMap!!.cameraPosition.zoom
                    val camera2 = CameraUpdates.newCameraPosition(CameraPosition(loc2, zoom2, 0f, 0f))
                    // The first camera change animates and then sets cameraPositioned; every later
                    // click moves instantly.
                    if (activity.cameraPositioned) {
                        activity.googleMap!!.moveCamera(camera2)
                    } else {
                        activity.googleMap!!.animateCamera(camera2)
                        activity.cameraPositioned = true
                    }
                }
            }
            4 -> {
                val activity = target as ReplayFilterActivity
                // Forwards the clicked view and index to the activity's toggle; the view must not
                // be null.
                activity.onEventItemToggled(view!!, position)
            }
            5 -> {
                val activity = target as ReplayMapActivity
                Logger.log("Position grid item clicked: %d", position)
                var pos2 = activity.binding.positionGrid.getItemAtPosition(position) as Position
                val list2 = activity.binding.positionGrid.adapter as PositionAdapter
                val data2 = list2.items
                activity.currentMarker?.remove()
                var jump2 = false
                // Same deselect rule as kind 0: clicking the selected row falls back to data2[0]
                // and clears the selection below.
                if (position == data2.indexOf(activity.selectedPosition)) {
                    pos2 = data2[0]
                    jump2 = true
                }
                activity.currentMarker = activity.addPositionMarker(pos2, false, 0.0)
                // If addPositionMarker returns null, the old marker is already gone but the camera
                // and the selection stay as they were.
                if (activity.currentMarker != null) {
                    val loc2 = pos2.getLatLng() ?: throw NullPointerException("location must not be null.")
                    val zoom2 = activity.googleMap!!.cameraPosition.zoom
                    val camera2 = CameraUpdates.newCameraPosition(CameraPosition(loc2, zoom2, 0f, 0f))
                    activity.googleMap!!.moveCamera(camera2)
                    if (jump2) {
                        activity.selectedPosition = null
                        activity.binding.positionGrid.clearChoices()
                        activity.binding.positionGrid.requestLayout()
                    } else {
                        val adapter2 = activity.binding.positionGrid.adapter as PositionAdapter
                        val idx2 = adapter2.items.indexOf(pos2)
                        activity.selectedPosition = pos2
                        activity.binding.positionGrid.setItemChecked(idx2, true)
                    }
                }
            }
            6 -> {
                val dialog = target as TimeRangeDialog
                // labels is indexed by the row, so it needs at least as many entries as the list
                // has rows.
                dialog.selectedLabel = dialog.labels[position]
                // Range choices in hours
                dialog.selectedHours = when (position) {
                    0 -> 1
                    1 -> 4
                    2 -> 12
                    3 -> 24
                    4 -> 72
                    5 -> 168
                    6 -> 360
                    else -> 0
                }
            }
            7 -> {
                val activity = target as VehicleDriverFormActivity
                // Stores the index for the activity to use later; no other state changes here.
                activity.pendingIndex = position
            }
            else -> {
                val frag = target as WaypointSelectionDialogFragment
                // Same toggle contract as kind 2: the view must not be null, and the fragment
                // decides the selection state.
                frag.toggleWaypointSelection(view!!, position)
            }
        }
    }
}
