package unnamed

import com.google.android.gms.maps.model.LatLng
import py.com.globalsat.mobiletracking.domain.entity.Position

/** The position's map point as Java callers read it (getLatLng()), for the Kotlin click handler. */
fun Position.getLatLng(): LatLng = latLng
