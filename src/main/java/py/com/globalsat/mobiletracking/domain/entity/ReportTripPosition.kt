package py.com.globalsat.mobiletracking.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.google.gson.annotations.SerializedName as JsonKey

/** One position of the positions-by-events report. */
@Parcelize
data class ReportTripPosition(
    val event: String?,
    val gpsTime: String?,
    val ign: Int,
    val lat: Double,
    val lng: Double,
    val loc: String?,
    val odo: String?,
    val speed: Double,
    @field:JsonKey("driverId") val driverId: String?
) : Parcelable
