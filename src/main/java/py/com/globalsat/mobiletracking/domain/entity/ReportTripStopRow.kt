/*
 * Holds one row of the trip and stop report as nine strings and carries it through a Parcel.
 * Parcel.writeString accepts null, so the nullable fields need no presence flag. The Parcel
 * constructor reads the same nine fields in the order writeToParcel writes them. The JsonKey alias
 * is Gson's SerializedName, which maps driverId to the JSON key "driverId".
 */
package py.com.globalsat.mobiletracking.domain.entity

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as JsonKey

data class ReportTripStopRow(
        val description: String,
        val startDate: String,
        val endDate: String,
        val distance: String?,
        val avgSpeed: String?,
        val time: String,
        val startLocation: String?,
        val endLocation: String?,
        @field:JsonKey("driverId") val driverId: String?
) : Parcelable {
    /**
     * description, startDate, endDate and time are non-null by type, so !! applies only to them.
     */
    constructor(pc: Parcel) : this(
        pc.readString()!!, pc.readString()!!, pc.readString()!!, pc.readString(), pc.readString(),
        pc.readString()!!, pc.readString(), pc.readString(), pc.readString()
    )


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportTripStopRow> {
            override fun createFromParcel(parcel: Parcel): ReportTripStopRow {
                return ReportTripStopRow(parcel)
            }

            override fun newArray(size: Int): Array<ReportTripStopRow?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    /**
     * Any change to this order must also be made in the Parcel constructor above.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(description)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(distance)
        dest.writeString(avgSpeed)
        dest.writeString(time)
        dest.writeString(startLocation)
        dest.writeString(endLocation)
        dest.writeString(driverId)

    }
}
