/*
 * Runs each report type from the report form, both as ReportFormActivity and as the main screen's
 * dashboard tab, and checks the rows each report screen shows. The activity test picks the vehicle
 * and one day once, then changes only the type radio, and for POIs and events the items picked in
 * their dialogs, before each submit. Every submit starts a new report activity, built with open,
 * whose column is read with after. In the tab test the report fragment replaces the form inside
 * the same host, and the action bar takes the report's title.
 */
package py.com.globalsat.mobiletracking.ui.reports

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.main.MainActivity

/** The report form as the user drives it, and the report screens it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReportFormScreenTest : ReportScreenBase() {
    @Test
    fun reportFormRunsEachReportOfTheVehicleIntoItsScreen() {
        // The form reads its vehicle from the selected target, and that plate then shows in the
        // trip-stop report.
        component.targetsStorage().selectedTarget = Target(idTarget = 101, ident = "Truck 1", licPlate = "ABC-123")
        val form = Robolectric.buildActivity(ReportFormActivity::class.java).setup().get()
        val b = form.viewBinding
        val fm = form.supportFragmentManager
        pickDate(fm, b.startDate)
        pickDate(fm, b.endDate)

        // No type radio has been clicked yet, and the submit opens the trip-stop report.
        b.btnSubmit.performClick()
        val tripStop = texts(open(form, ReportTripStopActivity::class.java).window.decorView)
        // after keeps each text that directly follows a "Type" label, which gives the type column
        // in row order.
        assertEquals(listOf("Stop", "Trip", "Stop", "Trip (partial)"), after(tripStop, "Type"))
        assertTrue("ABC-123" in tripStop)

        b.radioReportType5.performClick()
        b.btnSubmit.performClick()
        // Two movements, a refuel and a drain, in row order.
        assertEquals(listOf("Refuel", "Drain"), after(texts(open(form, ReportRefuelActivity::class.java).window.decorView), "Type"))

        // POI report of the waypoints picked in the waypoint dialog
        b.radioPois.performClick()
        b.btnSelectPois.performClick()
        // The picked waypoint is kept only once the dialog's confirm button is pressed.
        tapRow(fm, "WaypointModalDialogFragment", "Client yard").requireDialog().findViewById<View>(R.id.confirmButton).performClick()
        b.btnSubmit.performClick()
        assertEquals(listOf("Client yard"), after(texts(open(form, ReportTripPOIActivity::class.java).window.decorView), "Waypoint"))

        // Positions report of the events picked in the event dialog
        b.radioEvents.performClick()
        b.btnSelectEvents.performClick()
        // In the event dialog, the button that keeps the pick has the id btnDetails.
        tapRow(fm, "EventModalDialogFragment", "Speeding").requireDialog().findViewById<View>(R.id.btnDetails).performClick()
        b.btnSubmit.performClick()
        // Only one position, the one at 08:20:00, is listed for the picked Speeding event.
        assertEquals(listOf("02/05/2024 08:20:00"), after(texts(open(form, ReportPositionActivity::class.java).window.decorView), "GPS time"))
    }

    @Test
    fun reportTabPicksAVehicleFromTheServersAndShowsItsReport() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val form = selectTab(main, R.id.navigation_dashboard, ReportFormFragment::class.java)
        val fm = form.parentFragmentManager
        val b = form.viewBinding
        b.licPlateEdit.performClick()
        // The picker lists both of the server's vehicles by plate, and tapping one fills the plate
        // field.
        val picker = tapRow(fm, "VehiclesListModalFragment", "ABC-123") as unnamed.TargetListFragment
        assertEquals(listOf("ABC-123", "XYZ-789"), picker.listAdapter.filtered.map { it.licPlate })
        assertEquals("ABC-123", b.licPlateEdit.text.toString())
        pickDate(fm, b.startDateEdit)
        pickDate(fm, b.endDateEdit)
        b.searchButton.performClick()
        // The report opens inside the tab as primary navigation fragment, not as a new activity.
        val report = await({ fm.primaryNavigationFragment }) { it is ReportTripStopFragment }!!
        assertEquals(listOf("Stop", "Trip", "Stop", "Trip (partial)"), after(texts(report.requireView()), "Type"))
        assertEquals(form.getString(R.string.title_trip_stop_report), main.supportActionBar!!.title)
    }
}
