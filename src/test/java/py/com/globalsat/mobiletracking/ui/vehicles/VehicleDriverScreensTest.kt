/*
 * Opens the truck's driver slots and the slot form, puts a driver into the empty second slot and
 * then takes it out again. The list's activity controller is kept so the test can pause and resume
 * it after the form saves, which makes the list show the assignment. The removal, done from the
 * list itself after a confirmation, shows up without a resume. Slots are told apart by their
 * driverName text, which reads N/A for an empty slot.
 */
package py.com.globalsat.mobiletracking.ui.vehicles

import android.view.View
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.StandInServerTest
import py.com.globalsat.mobiletracking.ui.vehicledriverform.VehicleDriverFormActivity
import py.com.globalsat.mobiletracking.ui.vehicledrivers.VehicleDriversActivity

@RunWith(RobolectricTestRunner::class)
class VehicleDriverScreensTest : StandInServerTest() {
    @Test
    fun aDriverIsAssignedToAnEmptySlotAndRemovedFromIt() {
        loginWithTruck()
        val slots = Robolectric.buildActivity(VehicleDriversActivity::class.java).setup()
        val list = slots.get().findViewById<RecyclerView>(R.id.recycler_view)
        // Elvis binds tighter than >, so this waits until more than one slot is shown before row 1
        // is read.
        await("the slots") { list.adapter?.itemCount ?: 0 > 1 }
        assertEquals("Ana Benitez", rowTexts(list, R.id.driverName)[0])
        assertEquals("N/A", rowTexts(list, R.id.driverName)[1])

        // The empty slot's assign button opens the slot form; the picked driver is put in the slot.
        rowViews(list)[1].findViewById<View>(R.id.assignButton).performClick()
        // Built from the intent the assign button started.
        val form = Robolectric.buildActivity(VehicleDriverFormActivity::class.java, shadowOf(slots.get()).nextStartedActivity).setup().get()
        val dropdown = form.findViewById<AutoCompleteTextView>(R.id.driverInput)
        // Two drivers are offered, and index 1 is the one the slot then shows as Luis Gomez.
        await("the drivers to pick") { dropdown.adapter != null && dropdown.adapter.count == 2 }
        dropdown.onItemClickListener.onItemClick(null, dropdown, 1, 1)
        form.findViewById<View>(R.id.primaryButton).performClick()
        val saved = form.getString(R.string.vehicle_driver_snack_1)
        // The vehicle_driver_snack_1 text appears in the form once the assignment is saved.
        await("the assignment") { texts(form.window.decorView).contains(saved) }
        // The slot list reloads on resume.
        slots.pause().resume()
        await("the assigned slot") { rowTexts(list, R.id.driverName).getOrNull(1) == "Luis Gomez" }

        // A driver not yet in the vehicle is removed after the confirmation.
        rowViews(list)[1].findViewById<View>(R.id.deleteButton).performClick()
        // Removal asks first; without the confirmation the slot keeps its driver.
        confirmLastDialog()
        await("the removal") { rowTexts(list, R.id.driverName).getOrNull(1) == "N/A" }
        // The first slot's driver is left as it was.
        assertEquals("Ana Benitez", rowTexts(list, R.id.driverName)[0])
    }
}
