/*
 * Parcels a refuel report by hand: three header fields, then a length-prefixed list of rows
 * delegated to ReportRefuelRow. createFromParcel must read in exactly the order writeToParcel
 * writes.
 */
package py.com.globalsat.mobiletracking.domain.entity

import android.os.Parcel
import android.os.Parcelable

data class ReportRefuel(
    val rows: Int,
    val totalAbast: String,
    val status: String,
    val queryResult: List<ReportRefuelRow>
) : Parcelable {

    /**
     * Rows are written inline with no type marker, so the reader must treat every entry as a
     * ReportRefuelRow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(rows)
        parcel.writeString(totalAbast)
        parcel.writeString(status)
        // The count comes first so the reader knows how many row blocks follow. For example, 3 is
        // followed by three rows, while an empty list writes 0 and no row data.
        parcel.writeInt(queryResult.size)
        queryResult.forEach{ row ->
            row.writeToParcel(parcel, flags)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReportRefuel> {
        override fun createFromParcel(parcel: Parcel): ReportRefuel {
            // The non-null assertions on the two strings throw if either was written as null.
            var rows: Int = parcel.readInt()
            var totalAbast: String = parcel.readString()!!
            var status: String = parcel.readString()!!

            val rowSize = parcel.readInt()
            val queryResult: MutableList<ReportRefuelRow> = mutableListOf()
            repeat(rowSize){
                queryResult.add(ReportRefuelRow.createFromParcel(parcel))
            }
            return ReportRefuel(rows, totalAbast, status, queryResult)
        }

        /**
         * The Creator contract requires this method, which returns an array of the given size
         * filled with nulls.
         */
        override fun newArray(size: Int): Array<ReportRefuel?> {
            return arrayOfNulls(size)
        }
    }
}
