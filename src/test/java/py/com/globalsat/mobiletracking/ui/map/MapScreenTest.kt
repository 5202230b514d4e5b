package py.com.globalsat.mobiletracking.ui.map

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.StandInServerTest
import py.com.globalsat.mobiletracking.ui.login.LoginActivity
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryActivity

@RunWith(RobolectricTestRunner::class)
/**
 * The map screen opened with the vehicle the list hands it, against the stand-in tracking server:
 * its marker, title and position sheet, the waypoints, today's trip and the server's refresh
 * interval; the vehicle-report item of the user's permit; an ended session takes it back to the
 * login.
 */
class MapScreenTest : StandInServerTest() {
    private fun openMap(): MapActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), MapActivity::class.java).putExtra("vehicle", loginWithTruck())
        return Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
    }

    @Test
    fun mapShowsTheVehicleItsSheetTheWaypointsAndItsTrip() {
        val activity = openMap()
        await({ activity.currentMarker }) { it != null }
        assertEquals("Truck 1", activity.title)
        // The age of the fix (May 2024)
        assertTrue(activity.supportActionBar!!.subtitle.toString().matches(Regex("[0-9]{3,} days ago")))
        assertEquals(View.VISIBLE, activity.viewBinding.positionSheet.rootView.visibility)
        assertEquals("Ignition off", activity.viewBinding.positionSheet.positionEvent.text.toString())
        await({ activity.waypointCollection }) { it != null }
        // The user's interval (30 s) and permits (commands) from the server
        assertEquals(30000, activity.refreshInterval)
        assertTrue(activity.alternateFabEnabled)
        shadowOf(activity).clickMenuItem(R.id.trip_view)
        await({ activity.tripPolyline }) { it != null }
        assertEquals(3, activity.viewBinding.positionsList.adapter.count)
        // Satellite from the map-type dialog gives the map's satellite type (2)
        shadowOf(activity).clickMenuItem(R.id.trip_options)
        val types = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        types.performItemClick(types, 1, 1)
        assertEquals(2, activity.googleMap!!.mapType)
        activity.finish()
    }

    @Test
    fun aVehicleWithoutAPositionYetGetsItOnTheRefresh() {
        val truck = loginWithTruck().copy(position = null)
        component.targetsStorage().targets = listOf(truck)
        val intent = Intent(RuntimeEnvironment.getApplication(), MapActivity::class.java).putExtra("vehicle", truck)
        val activity = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        assertEquals("Truck 1", activity.title)
        shadowOf(activity).clickMenuItem(R.id.refresh_cars)
        await({ activity.currentMarker }) { it != null }
        assertEquals("Ignition off", activity.viewBinding.positionSheet.positionEvent.text.toString())
        activity.finish()
    }

    @Test
    fun vehicleReportItemShowsWithThePermitAndOpensTheSummary() {
        // The menu is built while the activity starts, before the user's permits arrive
        val activity = openMap()
        await { activity.reportMenuVisible }
        assertTrue(activity.optionsMenu!!.findItem(R.id.reports).isVisible)
        shadowOf(activity).clickMenuItem(R.id.reports)
        nextStarted(activity, ReportVehicleSummaryActivity::class.java)
    }

    @Test
    fun anEndedSessionTakesTheMapBackToTheLogin() {
        login()
        val targets = call { component.targetService().fetchTargets("en") }
        // A token the server no longer knows
        component.sessionStore().saveAccessToken("expired")
        val intent = Intent(RuntimeEnvironment.getApplication(), MapActivity::class.java).putExtra("vehicle", targets[0])
        val activity = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        nextStarted(activity, LoginActivity::class.java)
        assertTrue(activity.isFinishing)
        assertEquals("", component.sessionStore().accessToken)
    }
}
