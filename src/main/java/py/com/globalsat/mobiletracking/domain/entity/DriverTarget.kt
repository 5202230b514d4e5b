/*
 * Links a driver to a vehicle slot and boarding status, and parcels it with an optional nested
 * Driver. createFromParcel mirrors writeToParcel field by field, so adding a field means changing
 * both.
 */
package py.com.globalsat.mobiletracking.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class DriverTarget(
    val idDriverVehicle: Long,
    val vehicleId: Long,
    val driverId: Long,
    val driverSlot: Int,
    val boardingStatus: Int,
    val driver: Driver?
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(idDriverVehicle)
        dest.writeLong(vehicleId)
        dest.writeLong(driverId)
        dest.writeInt(driverSlot)
        dest.writeInt(boardingStatus)
        // A marker int comes before the nested driver. 0 means null and nothing follows. 1 means
        // Driver's own four fields follow, so a present driver writes 1, then its id, cardId, name
        // and obs.
        if (driver == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            driver.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<DriverTarget> {
            override fun createFromParcel(parcel: Parcel): DriverTarget =
                DriverTarget(
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readLong(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() == 0) null
                    else Driver.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<out DriverTarget?> =
                arrayOfNulls(size)
        }
    }
}
