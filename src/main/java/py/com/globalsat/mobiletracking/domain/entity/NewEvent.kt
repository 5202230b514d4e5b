/*
 * Carries an event type and its icon between Android components through a custom Parceler. The
 * parceler writes four scalar fields and then the nested icon, and create reads them back in the
 * same order.
 */
package py.com.globalsat.mobiletracking.domain.entity

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

@Parcelize
data class NewEvent(val idEvent: Long = 0, val eventName: String = "", val alert: Int = 0, val mov: Int = 0, val icon: EventIcon, var selected: Boolean = false) : Parcelable {

    // The selection state is not written to the parcel and is reset on restore.
    private companion object : Parceler<NewEvent> {
        /**
         * Reads must follow the write order exactly. A null name or icon in the parcel throws
         * through the non-null assertions.
         */
        override fun create(parcel: Parcel): NewEvent {
            return NewEvent(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readParcelable<EventIcon>(EventIcon::class.java.classLoader)!!
            )
        }

        override fun NewEvent.write(parcel: Parcel, flags: Int) {
            parcel.writeLong(idEvent)
            parcel.writeString(eventName)
            parcel.writeInt(alert)
            parcel.writeInt(mov)
            // The icon goes through its own Parcelable implementation, so reading it back needs
            // EventIcon's class loader, as create supplies.
            parcel.writeParcelable(icon, 0)
        }
    }
}
