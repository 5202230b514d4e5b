/*
 * Holds a driver record and flattens it into an Android Parcel so it can move between components.
 * writeToParcel and createFromParcel must handle the same four fields in the same order.
 */
package py.com.globalsat.mobiletracking.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class Driver(
    val idDriver: Long,
    var cardId: String,
    var driverName: String,
    var obs: String?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(idDriver)
        dest.writeString(cardId)
        dest.writeString(driverName)
        dest.writeString(obs)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Driver> {
            // Reads the fields in the order writeToParcel wrote them. The !! on cardId and
            // driverName throws if either string comes back null, while obs may stay null.
            override fun createFromParcel(parcel: Parcel): Driver =
                Driver(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<out Driver?> =
                arrayOfNulls(size)
        }
    }
}
