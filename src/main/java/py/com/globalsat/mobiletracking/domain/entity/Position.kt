/*
 * Models one tracked vehicle position, read from JSON through Gson field names, and turns it into
 * map display data. It picks a marker bitmap from ign and dir, builds an event icon URL, exposes
 * the coordinates, and fills an address template with localized strings. Equality and hashing use
 * only idTrackedPosition. A custom Parceler writes the fields in a fixed order, and create must
 * read them back in exactly that order.
 */
package py.com.globalsat.mobiletracking.domain.entity

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize
import py.com.globalsat.mobiletracking.R
import com.google.gson.annotations.SerializedName as JsonKey
import com.google.android.gms.maps.model.BitmapDescriptor as MarkerIcon
import com.google.android.gms.maps.model.BitmapDescriptorFactory as MarkerIconFactory

/**
 * ign defaults to 4, which getAddress treats as having no address when both coordinates are also
 * 0. The Fuel, EngTemp and driver fields are nullable strings because Gson may leave them null
 * when the JSON omits them or sends null.
 */
@Parcelize
data class Position(
        var idTrackedPosition: Long = 0,
        var ign: Int = 4,
        var gpsTime: String = "",
        var updtTime: String = "",
        var lat: Double = 0.0,
        var lng: Double = 0.0,

        var loc: String = "",
        var eventId: Long = 0,
        var event: String = "",
        var speed: Double = 0.0,
        var dir: Int = 0,
        var mainBat: String = "",
        var backBat: String = "",
        var odo: String = "",
        var rpm: Double = 0.0,
        var celLvl: Int = 0,
        var celLvlRaw: Int = 0,
        var mov: Int = 0,

        @JsonKey("FuelC") var fuelC: String? = "",
        @JsonKey("FuelL") var fuelL: String? = "",
        @JsonKey("FuelL2") var fuelL2: String? = "",
        @JsonKey("EngTemp") var engTemp: String? = "",
        @JsonKey("driverId", alternate = ["IdCond"]) var driverId: String? = "",
        var temp1: String? = "",
        var temp2: String? = "",

        var expanded: Boolean = false
) : Parcelable {

    /**
     * Each call decodes a fresh bitmap. ign 0 gives the stopped-off marker, 1 the stopped-on
     * marker, 2 the arrow and 3 the abnormal marker. Any other value, including the default 4,
     * falls back to the stopped-on marker.
     */
    fun getIcon(context: Context): MarkerIcon {
        if (ign == 0)
            return MarkerIconFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.marker_stopped_off))
        if (ign == 1)
            return MarkerIconFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.marker_stopped_on))
        if (ign == 2) {
            val bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_new_arrow)
            val matrix = Matrix()
            matrix.postRotate(dir.toFloat())
            // With a rotation matrix, createBitmap sizes the result to the rotated bounds, so a
            // 100x50 arrow turned by 90 degrees becomes 50x100. Passing true applies filtering to
            // smooth the edges.
            val bmOut = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true)
            return MarkerIconFactory.fromBitmap(bmOut)
        }
        return if (ign == 3) {
            MarkerIconFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.marker_abnormal))
        } else MarkerIconFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.marker_stopped_on))
    }

    /**
     * Returns a URL rather than a bitmap. A null event, or an ign outside 0 to 2, leaves the name
     * "marker_stopped_off". For ign 0 or 1, an empty specific marker falls back to markerDefault.
     * For example, ign 1 with markerOn "truck_on.png" ends as the name "truck_on".
     */
    fun getEventIcon(event: NewEvent?): String {
        var eventIcon = "marker_stopped_off"
        if (event != null) {
            // ign selects the marker: 0 off, 1 on, 2 moving
            when (ign) {
                0 -> {
                    eventIcon = event.icon.getMarkerOff()
                    if (eventIcon.isEmpty())
                        eventIcon = event.icon.markerDefault
                }
                1 -> {
                    eventIcon = event.icon.markerOn
                    if (eventIcon.isEmpty())
                        eventIcon = event.icon.markerDefault
                }
                // Any non-empty markerMov selects the fixed arrow file, whatever its own value is.
                2 ->
                    eventIcon = if (event.icon.markerMov.isNotEmpty()) {
                        "ic_new_arrow.png"
                    } else if (event.icon.markerOn.isNotEmpty()) {
                        event.icon.markerOn
                    } else {
                        event.icon.markerDefault
                    }
            }

            // Strips the extension so the suffix added below is not doubled. This removes every
            // ".png" in the name, not just the last one.
            eventIcon = eventIcon.replace(".png", "")
        }

        return "https://webtracking.fleettracker.example/services-laravel/img/events/" + eventIcon + ".png"
    }

    val latLng: LatLng
        get() = LatLng(lat, lng)

    /**
     * Locale.ENGLISH keeps the decimal point, so the comma only separates latitude from longitude.
     * %f gives six decimals, for example "-25.300000,-57.600000".
     */
    val latLngString: String
        get() = String.format(Locale.ENGLISH, "%f,%f", latLng.latitude, latLng.longitude)

    fun getAddress(context: Context): String? {
        val address = loc

        if (ign == 4 && latLng.latitude == 0.0 && latLng.longitude == 0.0)
            return context.getString(R.string.no_address_found)

        var addrAux: String? = null
        // Replaces template tokens with localized words. Both "%km_de%" and "%kmde%" map to the
        // same str_a text.
        if (address != null) {
            addrAux = address.replace("%em%", context.getString(R.string.str_de))
        }
        if (addrAux != null) {
            addrAux = addrAux.replace("%km_de%", context.getString(R.string.str_a))
        }
        if (addrAux != null) {
            addrAux = addrAux.replace("%kmde%", context.getString(R.string.str_a))
        }

        return addrAux
    }

    /**
     * Two positions with the same id are equal even if their coordinates differ, so sets and map
     * keys keep only one of them.
     */
    override fun equals(other: Any?): Boolean {
        return other != null && other is Position && idTrackedPosition == other.idTrackedPosition
    }

    override fun hashCode(): Int {
        return idTrackedPosition.hashCode()
    }

    companion object : Parceler<Position> {
        /**
         * Parcelable Stuff
         */

        // driverId and expanded are not parceled
        override fun Position.write(dest: Parcel, flags: Int) {
            // Field order here is the wire format, so adding or moving a field means changing
            // create in the same way.
            dest.writeLong(idTrackedPosition)
            dest.writeInt(ign)
            dest.writeString(gpsTime)
            dest.writeString(updtTime)
            dest.writeDouble(lat)
            dest.writeDouble(lng)
            dest.writeString(loc)
            dest.writeLong(eventId)
            dest.writeString(event)
            dest.writeDouble(speed)
            dest.writeInt(dir)
            dest.writeString(mainBat)
            dest.writeString(backBat)
            dest.writeString(odo)
            dest.writeDouble(rpm)
            dest.writeInt(celLvl)
            dest.writeInt(celLvlRaw)
            dest.writeInt(mov)
            dest.writeString(fuelC)
            dest.writeString(fuelL)
            dest.writeString(fuelL2)
            dest.writeString(engTemp)
            dest.writeString(temp1)
            dest.writeString(temp2)
        }

        /**
         * The fields declared as non-null strings are read with !!, so a null in those slots
         * throws here. The fields that are not parceled get their constructor defaults.
         */
        override fun create(source: Parcel): Position {
            return Position(
                idTrackedPosition = source.readLong(),
                ign = source.readInt(),
                gpsTime = source.readString()!!,
                updtTime = source.readString()!!,
                lat = source.readDouble(),
                lng = source.readDouble(),
                loc = source.readString()!!,
                eventId = source.readLong(),
                event = source.readString()!!,
                speed = source.readDouble(),
                dir = source.readInt(),
                mainBat = source.readString()!!,
                backBat = source.readString()!!,
                odo = source.readString()!!,
                rpm = source.readDouble(),
                celLvl = source.readInt(),
                celLvlRaw = source.readInt(),
                mov = source.readInt(),
                fuelC = source.readString(),
                fuelL = source.readString(),
                fuelL2 = source.readString(),
                engTemp = source.readString(),
                temp1 = source.readString(),
                temp2 = source.readString()
            )
        }
    }
}
