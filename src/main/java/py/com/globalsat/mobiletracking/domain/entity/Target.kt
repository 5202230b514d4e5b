/*
 * Holds a tracked vehicle's identity fields and its latest Position, and derives display values
 * from that position: a coordinate string, event text, a localized address and a map marker icon
 * chosen by ignition state. Equality and hashing depend on idTarget alone, so snapshots of the
 * same target with different positions compare equal. The custom Parceler writes and reads fields
 * in one fixed order that both sides must keep in step. isEnabled and getIcon require a non-null
 * position.
 */
package py.com.globalsat.mobiletracking.domain.entity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import py.com.globalsat.mobiletracking.R
import com.google.android.gms.maps.model.BitmapDescriptor as MarkerIcon
import unnamed.toMarkerIcon
import java.util.Locale

@Parcelize
data class Target(
    val idTarget: Long = 0L,
    val ident: String = "",
    val licPlate: String = "",
    val showRpm: Int = 0,
    val odoType: String = "",
    val timezone: String = "",
    val gmtOffset: Int = 0,
    val position: Position? = null,
    var enabled: Boolean = false,
    val idProtocol: Int = 0,
    val trips: List<Position> = emptyList(),
    val fuelLevelUnit: String = "%",
    val distanceAlerts: Boolean = false,
) : Parcelable {

    /**
     * Locale.ENGLISH keeps a dot as the decimal separator, and %f gives six decimals; a missing
     * position yields "0.000000,0.000000".
     */
    fun getLatLngString(): String = String.format(
        Locale.ENGLISH,
        "%f,%f",
        position?.latLng?.latitude ?: 0.0,
        position?.latLng?.longitude ?: 0.0
    )

    fun getEvent(): String = position?.event ?: "N/A"

    fun getAddress(context: Context): String? {
        // && binds tighter than ||, so the ign 4 at exactly 0,0 check runs only when position is
        // non-null.
        if (position == null || position.ign == 4 && position.latLng.latitude == 0.0 && position.latLng.longitude == 0.0)
            return context.getString(R.string.msj_data_unavailable)

        // Returns null when loc is null; both placeholder spellings map to the same localized
        // string.
        return position.loc
            ?.replace("%em%", context.getString(R.string.txt_km))
            ?.replace("%km_de%", context.getString(R.string.km_de))
            ?.replace("%kmde%", context.getString(R.string.km_de))
    }

    // Any ignition state other than 4 marks the target as enabled.
    fun isEnabled(): Boolean {
        // Throws NullPointerException when position is null; enabled is only ever set to true
        // here, never reset.
        if (position!!.ign != 4) {
            enabled = true
        }
        return enabled
    }

    fun getIcon(context: Context): MarkerIcon {
        // ign 0 gives on, 3 gives detenido, 2 gives arrow rotated by dir degrees, and 1 or any
        // other value gives off; a null position throws.
        val icon = when (position!!.ign) {
            0 -> BitmapFactory.decodeResource(context.resources, R.drawable.on)
            1 -> BitmapFactory.decodeResource(context.resources, R.drawable.off)
            2 -> {
                val img = BitmapFactory.decodeResource(context.resources, R.drawable.arrow)
                val matrix = Matrix()
                matrix.postRotate(position.dir.toFloat())
                // With a rotation matrix, createBitmap sizes the result to the rotated bounds, and
                // filter=true smooths the rotated pixels.
                Bitmap.createBitmap(img, 0, 0, img.width, img.height, matrix, true)
            }

            3 -> BitmapFactory.decodeResource(context.resources, R.drawable.detenido)
            else -> BitmapFactory.decodeResource(context.resources, R.drawable.off)
        }
        return icon.toMarkerIcon()
    }

    private companion object : Parceler<Target> {
        // trips, fuelLevelUnit and distanceAlerts are not parceled; their defaults are used.
        override fun create(parcel: Parcel): Target {
            // Reads in exactly the order write emits them; any change on one side must be mirrored
            // on the other.
            val idTarget = parcel.readLong()
            val ident = parcel.readString()
            val licPlate = parcel.readString()
            val showRpm = parcel.readInt()
            val odoType = parcel.readString()
            val timezone = parcel.readString()
            val gmtOffset = parcel.readInt()
            val enabled = parcel.readInt() == 1
            val idProtocol = parcel.readInt()
            val position = parcel.readParcelable<Position>(Position::class.java.classLoader)
            return Target(
                idTarget,
                ident!!,
                licPlate!!,
                showRpm,
                odoType!!,
                timezone!!,
                gmtOffset,
                position,
                enabled,
                idProtocol
            )
        }

        override fun Target.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(idTarget)
            parcel.writeString(ident)
            parcel.writeString(licPlate)
            parcel.writeInt(showRpm)
            parcel.writeString(odoType)
            parcel.writeString(timezone)
            parcel.writeInt(gmtOffset)
            parcel.writeInt(if (enabled) 1 else 0)
            parcel.writeInt(idProtocol)
            parcel.writeParcelable(position, 0)
        }
    }

    override fun equals(other: Any?): Boolean {
        return other != null && other is Target && this.idTarget == other.idTarget
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, e.g. idTarget
        // 4294967297 gives 4294967297 xor 1 = 4294967296, whose low 32 bits are 0.
        return (idTarget xor (idTarget ushr 32)).toInt()
    }

}
