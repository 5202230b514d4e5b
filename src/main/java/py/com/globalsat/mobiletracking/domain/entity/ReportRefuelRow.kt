/*
 * Carries one refuel report row between Android components as a Parcel: writeToParcel writes the
 * eight nullable strings in constructor order, and CREATOR.createFromParcel reads them back in
 * that same order. Both lists must therefore change together whenever a field is added, removed or
 * moved.
 */
package py.com.globalsat.mobiletracking.domain.entity

import android.os.Parcel
import android.os.Parcelable

/** One row of ReportRefuel.queryResult: a refuel (descr "abast") or a fuel drop. */
data class ReportRefuelRow(
    val descr: String?,
    val data: String?,
    val lat: String?,
    val lon: String?,
    val localiza: String?,
    val litrosIni: String?,
    val abast: String?,
    val litrosFim: String?
) : Parcelable {

    /**
     * writeString accepts null and readString gives it back as null, so absent values survive the
     * round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descr)
        parcel.writeString(data)
        parcel.writeString(lat)
        parcel.writeString(lon)
        parcel.writeString(localiza)
        parcel.writeString(litrosIni)
        parcel.writeString(abast)
        parcel.writeString(litrosFim)
    }

    /**
     * Zero: the row holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReportRefuelRow> {
        // Reads in the order writeToParcel writes; ReportRefuel reads its rows through this.
        override fun createFromParcel(parcel: Parcel): ReportRefuelRow = ReportRefuelRow(
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
            parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString()
        )

        override fun newArray(size: Int): Array<ReportRefuelRow?> = arrayOfNulls(size)
    }
}
