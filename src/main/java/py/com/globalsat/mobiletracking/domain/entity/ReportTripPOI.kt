package py.com.globalsat.mobiletracking.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One visit to a waypoint in the POI report: entry and exit with their events, and the stay. */
@Parcelize
data class ReportTripPOI(
    val poiName: String?,
    val enterDate: String?,
    val enterEvent: String?,
    val exitDate: String?,
    val exitEvent: String?,
    val stay: String?
) : Parcelable
