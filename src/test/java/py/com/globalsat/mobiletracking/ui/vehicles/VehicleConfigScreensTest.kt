/*
 * Opens the vehicle settings list and the page of one setting, saves a new time there and checks
 * the page against the server. stopsPage builds the page from an intent and waits until both the
 * slider and its label show the expected time, so the stored value has loaded before the test acts
 * on it. The main test keeps the intent from the list's fourth row and opens the page with it
 * again after saving; the second test starts the page without signing in to reach its load error.
 */
package py.com.globalsat.mobiletracking.ui.vehicles

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.slider.Slider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.StandInServerTest
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.VehicleConfigFormActivity
import py.com.globalsat.mobiletracking.ui.vehicleconfiglist.VehicleConfigListActivity

@RunWith(RobolectricTestRunner::class)
class VehicleConfigScreensTest : StandInServerTest() {
    /**
     * Returns the page and its slider once both show the expected stored time.
     */
    private fun stopsPage(intent: Intent, time: Float): Pair<VehicleConfigFormActivity, Slider> {
        val page = Robolectric.buildActivity(VehicleConfigFormActivity::class.java, intent).setup().get()
        val slider = page.findViewById<Slider>(R.id.slider)
        // The label starts with the time's whole number and a space, so 10f is matched by "10 ".
        await("the stops setting") { slider.value == time && page.findViewById<TextView>(R.id.labelThree).text.startsWith("${time.toInt()} ") }
        return page to slider
    }

    @Test
    fun theListShowsTheSettingsAndTheStopsPageSavesItsNewTime() {
        loginWithTruck()
        val list = Robolectric.buildActivity(VehicleConfigListActivity::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.vehicleConfigList)
        // The truck has four settings.
        await("the settings") { rows.adapter!!.itemCount == 4 }
        val statuses = RuntimeEnvironment.getApplication().resources.getStringArray(R.array.vehicle_config_status)
        // rowTexts joins name and status with "|", so the part after it is the status, the second
        // entry of vehicle_config_status.
        assertEquals(statuses[1], rowTexts(rows, R.id.configParamName, R.id.configParamStatus)[3].substringAfter("|"))

        // The stops row opens its page with the stored time; a new time is sent and the server's answer shown.
        rows.getChildAt(3).performClick()
        // Kept so the same page can be opened again after saving.
        val open = shadowOf(list).nextStartedActivity
        // The stored time before the change is 10.
        val (page, slider) = stopsPage(open, 10f)
        slider.value = 20f
        page.findViewById<View>(R.id.settingsLoadingButton).performClick()
        val received = page.getString(R.string.stops_config_received)
        // The page shows the received text once the server has answered the save.
        await("the saved setting") { texts(page.window.decorView).contains(received) }

        // Opened again, the page shows the time the server now holds.
        stopsPage(open, 20f)
    }

    @Test
    fun aSettingThatCannotLoadShowsTheLoadError() {
        // No signed-in user: the server refuses the vehicle's settings.
        component.targetsStorage().selectedTarget = Target(idTarget = 101, licPlate = "ABC-123", idProtocol = 40)
        // Started directly with ID_PARAM 3, without going through the list.
        val page = Robolectric.buildActivity(VehicleConfigFormActivity::class.java, Intent().putExtra("ID_PARAM", 3L)).setup().get()
        val error = page.getString(R.string.speed_limit_error)
        await("the load error") { texts(page.window.decorView).contains(error) }
        // Once the error is shown, the loading indicator is no longer visible.
        assertTrue(page.findViewById<View>(R.id.loadingIndicator).visibility != View.VISIBLE)
    }
}
