/*
 * Holds list and map-marker icon names for each event state plus a pin flag, parcelled through a
 * hand-written Parceler. getMarkerOff rewrites markerOff in place, and write reads the field
 * directly, so a parcel carries the corrected value only after the getter has run.
 */
package py.com.globalsat.mobiletracking.domain.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class EventIcon (
    var listOn: String = "",
    var markerOn: String = "",
    var listMov: String = "",
    var markerMov: String = "",
    var listOff: String = "",
    private var markerOff: String = "",
    var listAlert: String = "",
    var markerAlert: String = "",
    var listDefault: String = "",
    var markerDefault: String = "",
    var pin: Boolean = false
): Parcelable {
    // Corrige los valores de íconos mal escritos ("maker" en lugar de "marker")
    // y guarda el valor corregido
    fun getMarkerOff(): String {
        // "marker" itself contains no "maker", so repeated calls change nothing. For example,
        // "ic_maker_off" becomes "ic_marker_off" on the first call only.
        markerOff = markerOff.replace("maker", "marker")
        return markerOff
    }

    private companion object : Parceler<EventIcon> {
        /**
         * Reads ten strings and then one byte, in the order write emits them. A null string throws
         * on !!, and any nonzero byte makes pin true.
         */
        override fun create(parcel: Parcel): EventIcon =
            EventIcon(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readByte() != 0.toByte()
            )

        override fun EventIcon.write(parcel: Parcel, flags: Int) {
            parcel.writeString(listOn)
            parcel.writeString(markerOn)
            parcel.writeString(listMov)
            parcel.writeString(markerMov)
            parcel.writeString(listOff)
            parcel.writeString(markerOff)
            parcel.writeString(listAlert)
            parcel.writeString(markerAlert)
            parcel.writeString(listDefault)
            parcel.writeString(markerDefault)
            parcel.writeByte(if (pin) 1 else 0)
        }
    }
}
