/*
 * Holds the summary of a trip and stop report, with its list of rows, and sends it through an
 * Android Parcel. The constructor that reads a Parcel must take values in exactly the order that
 * writeToParcel writes them. Each nullable number goes out as an int flag, 0 for absent or 1 for
 * present, and the value follows only when the flag is 1. The rows go out as a count and then each
 * row's own fields.
 */
package py.com.globalsat.mobiletracking.domain.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ReportTripStop(
        val rows: Int,
        val requestDateTime: String,
        val totalProcessingTime: String,
        val status: String,
        val totalDistance: Double?,
        val totalTripTime: Int?,
        val totalStopTime: Int?,
        val queryResult: List<ReportTripStopRow>
) : Parcelable {
    /**
     * The three strings cannot be null by their type, so the !! holds for parcels written by
     * writeToParcel. A flag of 0 means no value follows, so the next int read is the next field's
     * flag.
     */
    constructor(pc: Parcel) : this(
            pc.readInt(), pc.readString()!!, pc.readString()!!, pc.readString()!!,
            if(pc.readInt() == 0) null else pc.readDouble(),
            if(pc.readInt() == 0) null else pc.readInt(),
            if(pc.readInt() == 0) null else pc.readInt(),
            readRows(pc)
    )

    companion object {
        // Android looks for a static field named CREATOR, and @JvmField exposes this object as
        // one.
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportTripStop> {
            override fun createFromParcel(parcel: Parcel): ReportTripStop {
                return ReportTripStop(parcel)
            }

            override fun newArray(size: Int): Array<ReportTripStop?> {
                return arrayOfNulls(size)
            }
        }

        // Reads the row count, then each row in order
        private fun readRows(pc: Parcel): List<ReportTripStopRow> {
            // The count is read first and sets the list's starting capacity. A count of 0 gives an
            // empty list.
            val size = pc.readInt()
            val list = ArrayList<ReportTripStopRow>(size)
            for (i in 0 until size) {
                list.add(ReportTripStopRow.CREATOR.createFromParcel(pc))
            }
            return list
        }
    }

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(rows)
        dest.writeString(requestDateTime)
        dest.writeString(totalProcessingTime)
        dest.writeString(status)
        // For example, a totalDistance of 12.5 writes 1 and then 12.5, while null writes only 0.
        when (totalDistance) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeDouble(totalDistance)
            }
        }
        when (totalTripTime) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(totalTripTime)
            }
        }
        when (totalStopTime) {
            null -> dest.writeInt(0)
            else -> {
                dest.writeInt(1)
                dest.writeInt(totalStopTime)
            }
        }
        // The count goes first so that readRows knows how many rows follow.
        dest.writeInt(queryResult.size)
        queryResult.map { it.writeToParcel(dest, flags) }
    }

}
