/*
 * Writes a Position and a Target to an android.os.Parcel and reads them back through each class's
 * CREATOR, fetched by reflection. Position is compared whole. Target is compared on its id, its
 * plate and its nested position.
 */
package py.com.globalsat.mobiletracking.domain.entity

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The screens hand Target and Position to each other in intents; these round-trips must hold. */
@RunWith(RobolectricTestRunner::class)
class ParcelTest {

    /**
     * The read position is reset to 0 after writing, because reading starts where the write ended.
     * recycle in finally returns the parcel to the pool even if reading throws.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Reads the static CREATOR field by reflection; get(null) works because the field is static. A
     * class without the field throws NoSuchFieldException.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Parcelable> creatorOf(cls: Class<T>): Parcelable.Creator<T> =
        cls.getField("CREATOR").get(null) as Parcelable.Creator<T>

    /**
     * temp1 is null to check that a null field survives. loc keeps its % markers, which the
     * round-trip must not alter.
     */
    private val position = Position(
        idTrackedPosition = 7, ign = 2, gpsTime = "2026-12-01 10:00:00", lat = -25.3, lng = -57.6,
        loc = "5 %km_de% Centro", event = "Moving", speed = 42.5, dir = 90,
        fuelC = "10", driverId = "D1", temp1 = null
    )

    @Test
    fun positionSurvivesParcel() {
        assertEquals(position, roundTrip(position, creatorOf(Position::class.java)))
    }

    @Test
    fun targetSurvivesParcelWithItsPosition() {
        val target = Target(idTarget = 3, ident = "Truck 3", licPlate = "ABC 123", gmtOffset = -3,
            position = position, enabled = true, idProtocol = 5)
        val back = roundTrip(target, creatorOf(Target::class.java))
        assertEquals(target.idTarget, back.idTarget)
        assertEquals(target.licPlate, back.licPlate)
        // An equal nested position shows that the Target writes its Position into the same parcel
        // and reads it back.
        assertEquals(position, back.position)
    }
}
