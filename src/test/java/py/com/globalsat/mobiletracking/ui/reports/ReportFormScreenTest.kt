package py.com.globalsat.mobiletracking.ui.reports

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.datepicker.MaterialDatePicker
import java.nio.file.Paths
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.GlobalsatApplication
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.ui.main.MainActivity
import androidx.navigation.fragment.NavHostFragment
import py.com.globalsat.mobiletracking.domain.entity.Target
import trackingserver.TrackingServer
import unnamed.AppComponent

/** The report form as the user drives it, and the report screens it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ReportFormScreenTest {
    private lateinit var server: TrackingServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        server = TrackingServer(Paths.get("stubs/server/seed.json"))
        server.start(0)
        System.setProperty("tracking.server.url", "http://localhost:${server.port()}/")
        component = (RuntimeEnvironment.getApplication() as GlobalsatApplication).generatedComponent() as AppComponent
        login()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("tracking.server.url")
    }

    private fun <T> await(value: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(value()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("not reached: ${value()}", done(value()))
        return value()
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun login() {
        GlobalScope.launch(Dispatchers.IO) {
            component.loginStorage().login("demo", "demo123", true, "1", "YOUR_CLIENT_SECRET", "Pixel", "14", "156")
        }
        await({ component.sessionStore().accessToken }) { it.isNotEmpty() }
    }

    /** Picks 2 May 2024 in the date picker the field opens (typed in the picker's text mode). */
    private fun pickDate(fm: FragmentManager, field: EditText) {
        field.performClick()
        val picker = await({ fm.findFragmentByTag("Datepickerdialog") as MaterialDatePicker<*>? }) { it?.dialog != null }!!
        val dialog = picker.requireDialog()
        dialog.findViewById<View>(com.google.android.material.R.id.mtrl_picker_header_toggle).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val input = find(dialog.window!!.decorView) { it is EditText && it.isShown } as EditText
        input.setText("05/02/2024")
        dialog.findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** The texts a screen shows, its list laid out. */
    private fun texts(root: View): List<String> {
        (find(root) { it is RecyclerView } as RecyclerView?)?.apply { measure(0, 0); layout(0, 0, 1000, 5000) }
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    private fun after(texts: List<String>, label: String) = texts.filterIndexed { i, _ -> i > 0 && texts[i - 1] == label }

    private fun <A : Activity> open(form: Activity, type: Class<A>): A {
        val intent = await({ shadowOf(form).peekNextStartedActivity() }) { it != null }!!
        shadowOf(form).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Taps the row showing [text] in the list of the dialog shown under [tag]. */
    private fun tapRow(fm: FragmentManager, tag: String, text: String): DialogFragment {
        val dialog = await({ fm.findFragmentByTag(tag) as DialogFragment? }) { it?.dialog != null }!!
        val list = find(dialog.requireDialog().window!!.decorView) { it is ListView } as ListView
        val row = await({ (0 until list.adapter.count).map { list.adapter.getView(it, null, list) } }) { rows ->
            rows.any { text in texts(it) } }.indexOfFirst { text in texts(it) }
        list.performItemClick(list.adapter.getView(row, null, list), row, list.adapter.getItemId(row))
        return dialog
    }

    @Test
    fun reportFormRunsEachReportOfTheVehicleIntoItsScreen() {
        component.targetsStorage().selectedTarget = Target(idTarget = 101, ident = "Truck 1", licPlate = "ABC-123")
        val form = Robolectric.buildActivity(ReportFormActivity::class.java).setup().get()
        val b = form.viewBinding
        val fm = form.supportFragmentManager
        pickDate(fm, b.startDate)
        pickDate(fm, b.endDate)

        b.btnSubmit.performClick()
        val tripStop = texts(open(form, ReportTripStopActivity::class.java).window.decorView)
        assertEquals(listOf("Stop", "Trip", "Stop", "Trip (partial)"), after(tripStop, "Type"))
        assertTrue("ABC-123" in tripStop)

        b.radioReportType5.performClick()
        b.btnSubmit.performClick()
        assertEquals(listOf("Refuel", "Drain"), after(texts(open(form, ReportRefuelActivity::class.java).window.decorView), "Type"))

        // POI report of the waypoints picked in the waypoint dialog
        b.radioPois.performClick()
        b.btnSelectPois.performClick()
        tapRow(fm, "WaypointModalDialogFragment", "Client yard").requireDialog().findViewById<View>(R.id.confirmButton).performClick()
        b.btnSubmit.performClick()
        assertEquals(listOf("Client yard"), after(texts(open(form, ReportTripPOIActivity::class.java).window.decorView), "Waypoint"))

        // Positions report of the events picked in the event dialog
        b.radioEvents.performClick()
        b.btnSelectEvents.performClick()
        tapRow(fm, "EventModalDialogFragment", "Speeding").requireDialog().findViewById<View>(R.id.btnDetails).performClick()
        b.btnSubmit.performClick()
        assertEquals(listOf("2024-05-02 08:20:00"), after(texts(open(form, ReportPositionActivity::class.java).window.decorView), "GPS time"))
    }

    @Test
    fun reportTabPicksAVehicleFromTheServersAndShowsItsReport() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.viewBinding.bottomNavigation.selectedItemId = R.id.navigation_dashboard
        shadowOf(Looper.getMainLooper()).idle()
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_bottom_nav) as NavHostFragment
        val form = host.childFragmentManager.primaryNavigationFragment as ReportFormFragment
        val b = form.viewBinding
        b.licPlateEdit.performClick()
        val picker = tapRow(host.childFragmentManager, "VehiclesListModalFragment", "ABC-123") as unnamed.TargetListFragment
        assertEquals(listOf("ABC-123", "XYZ-789"), picker.listAdapter.filtered.map { it.licPlate })
        assertEquals("ABC-123", b.licPlateEdit.text.toString())
        pickDate(host.childFragmentManager, b.startDateEdit)
        pickDate(host.childFragmentManager, b.endDateEdit)
        b.searchButton.performClick()
        val report = await({ host.childFragmentManager.primaryNavigationFragment }) { it is ReportTripStopFragment }!!
        assertEquals(listOf("Stop", "Trip", "Stop", "Trip (partial)"), after(texts(report.requireView()), "Type"))
    }
}
