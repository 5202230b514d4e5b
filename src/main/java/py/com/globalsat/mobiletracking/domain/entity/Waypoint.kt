/*
 * Describes a named map point with address fields and a radius, all defaulted; selected is the
 * only mutable field, and hashCode depends on idPoint alone.
 */
package py.com.globalsat.mobiletracking.domain.entity

import com.google.android.gms.maps.model.LatLng

data class Waypoint(
    val idPoint: Long = 0L,
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val name: String = "",
    val streetAddress: String = "",
    val city: String = "",
    val state: String = "",
    val country: String = "",
    val radius: Double = 0.0,
    var selected: Boolean = false
) {
    /**
     * Builds a new LatLng from lat and lng on each call, so a default Waypoint gives (0.0, 0.0).
     */
    fun getPosition(): LatLng {
        return LatLng(lat, lng)
    }

    // Hash only by id so it stays stable when `selected` changes
    override fun hashCode(): Int {
        return idPoint.hashCode()
    }
}
