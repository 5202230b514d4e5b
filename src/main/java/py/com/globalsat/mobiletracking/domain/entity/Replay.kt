/*
 * Pairs the list of recorded positions with the map coordinates used to draw a polyline.
 */
package py.com.globalsat.mobiletracking.domain.entity

import com.google.android.gms.maps.model.LatLng

data class Replay (
    val positions: List<Position>,
    val polyline: List<LatLng>
)
