/*
 * Opens the drivers tab of MainActivity, then DriverFormActivity to create a driver and to edit
 * it. The form is a separate activity that finishes after each save, and the list shows the change
 * only after the main activity is paused and resumed, so each save is followed by
 * main.pause().resume() before the list is checked. Rows are compared as their name, card and note
 * texts joined by "|", with an empty part where a field is blank.
 */
package py.com.globalsat.mobiletracking.ui.vehicles

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.StandInServerTest
import py.com.globalsat.mobiletracking.ui.driverform.DriverFormActivity
import py.com.globalsat.mobiletracking.ui.driverslist.DriversListFragment
import py.com.globalsat.mobiletracking.ui.main.MainActivity

@RunWith(RobolectricTestRunner::class)
class DriverScreensTest : StandInServerTest() {
    /** A row's fields: the name, the card and the note. */
    private val fields = intArrayOf(R.id.tvVehicle, R.id.etCardId, R.id.etObservation)

    @Test
    fun theDriversTabListsTheServersDriversAndTheFormCreatesThenUpdatesOne() {
        loginWithTruck()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        val drivers = selectTab(main.get(), R.id.navigation_onboard_list, DriversListFragment::class.java)
        val list = drivers.requireView().findViewById<RecyclerView>(R.id.driversList)
        // The server starts with two drivers.
        await("the drivers") { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Ana Benitez|C-0001|Day shift", "Luis Gomez|C-0002|"), rowTexts(list, *fields))

        // The add button opens an empty form; saving it creates the driver and closes the form.
        main.get().findViewById<View>(R.id.fabAddDriver).performClick()
        // Built from the intent the add button started.
        var form = Robolectric.buildActivity(DriverFormActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        form.findViewById<TextView>(R.id.tvVehicle).text = "Rosa Diaz"
        // The card field; ff is the card the new row then shows.
        form.findViewById<TextView>(R.id.etUsername).text = "ff"
        form.findViewById<View>(R.id.btnBillet).performClick()
        // The form finishes only once the save is done, which is how the test knows the driver was
        // created.
        await("the created driver") { form.isFinishing }
        main.pause().resume()
        await("the list with the new driver") { list.adapter!!.itemCount == 3 }
        // The new driver is the third row, with no note.
        assertEquals("Rosa Diaz|ff|", rowTexts(list, *fields)[2])

        // Its row opens it in the form; the changed note is saved on the same driver.
        list.getChildAt(2).performClick()
        form = Robolectric.buildActivity(DriverFormActivity::class.java, shadowOf(main.get()).nextStartedActivity).setup().get()
        // The card ff read as hex is 255, shown zero-padded to eleven digits.
        assertEquals("00000000255", form.findViewById<TextView>(R.id.etCardIdDec).text.toString())
        form.findViewById<TextView>(R.id.etObservation).text = "Night shift"
        form.findViewById<View>(R.id.btnBillet).performClick()
        await("the updated driver") { form.isFinishing }
        main.pause().resume()
        // The awaited text includes the new note, so the reloaded row and not the old one is seen.
        await("the updated list") { rowTexts(list, *fields).getOrNull(2) == "Rosa Diaz|ff|Night shift" }
        // Still three rows: the save updated the driver instead of adding one.
        assertEquals(3, list.adapter!!.itemCount)
    }
}
