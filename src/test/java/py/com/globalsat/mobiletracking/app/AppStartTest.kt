/*
 * Checks that the launcher starts the app at the login form, and that every activity in the
 * manifest opens as the app would open it. The first test resolves the package's launch intent and
 * builds LoginActivity with it. It then checks the form's views and prints every visible text and
 * hint. The second test signs in and fetches reports from the server of the StandInServerTest
 * base. It builds each screen's extras from those results, then opens every activity the package
 * manager lists. Each activity is set up, the main looper is drained, and it is torn down before
 * the next. Failures are collected, so one run names every broken screen.
 */
package py.com.globalsat.mobiletracking.app

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.GlobalsatApplication
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.StandInServerTest
import py.com.globalsat.mobiletracking.domain.entity.ReportRefuel
import py.com.globalsat.mobiletracking.domain.entity.ReportTripPOI
import py.com.globalsat.mobiletracking.domain.entity.ReportTripPosition
import py.com.globalsat.mobiletracking.domain.entity.ReportTripStop
import py.com.globalsat.mobiletracking.ui.login.LoginActivity

/** The app as the launcher starts it, and every screen of the manifest as the app opens it. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : StandInServerTest() {
    @Test
    fun launcherIntentStartsTheAppAtTheLoginForm() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric creates the application class the manifest names, so this checks that the
        // manifest points at GlobalsatApplication.
        assertTrue(app is GlobalsatApplication)
        // This is the intent the launcher sends. The !! fails the test if no activity is declared
        // as the launcher entry.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)

        // setup() runs create, start, resume and visible. Passing the launch intent lets the
        // activity see the launcher's action and categories.
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        // Idling the main looper runs the work the activity posted while starting, so the views
        // checked next are in their settled state.
        shadowOf(Looper.getMainLooper()).idle()

        for (id in intArrayOf(R.id.usernameInput, R.id.passwordInput, R.id.loginButton, R.id.versionText)) {
            assertEquals(View.VISIBLE, activity.findViewById<View>(id).visibility)
        }
        // The version is compared as a literal, so this line must change whenever the text the
        // activity sets changes.
        assertEquals("v1.7.9", activity.findViewById<TextView>(R.id.versionText).text.toString())
        // What the first screen shows (the README's start command prints it)
        println("${activity.javaClass.simpleName} shows:")
        // Walks the view tree depth first. The early return skips a hidden view and its whole
        // subtree, and a TextView is printed only if it has text or a hint.
        fun show(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && (view.text.isNotEmpty() || !view.hint.isNullOrEmpty())) {
                // For an empty field with a hint, this prints the class name, empty quotes, and
                // the hint in parentheses.
                println("  ${view.javaClass.simpleName} \"${view.text}\"" + if (view.hint.isNullOrEmpty()) "" else " (hint \"${view.hint}\")")
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
        // Starting at the decor view includes window-level views such as the action bar, not only
        // the content layout.
        show(activity.window.decorView)
    }

    @Test
    fun everyActivityOfTheManifestStartsWithItsExtras() {
        val app = RuntimeEnvironment.getApplication()
        // The screens after the login open with a signed-in user and a picked vehicle.
        val start = "02/05/2024 00:00:00"
        // The window runs from midnight to the last second of the same day, in the day/month/year
        // form the report calls take.
        val end = "02/05/2024 23:59:59"
        val reports = component.reportRepository()
        // These are lateinit because they are assigned inside the runBlocking lambda and read
        // after it. Reading one before the block runs would throw.
        lateinit var tripStop: ReportTripStop
        lateinit var refuel: ReportRefuel
        lateinit var pois: List<ReportTripPOI>
        lateinit var positions: List<ReportTripPosition>
        val target = loginWithTruck()
        // The repository calls suspend, so runBlocking waits for every result before the extras
        // map reads them.
        runBlocking {
            tripStop = reports.getTripStopReport(101, start, end, "en", "true", "true", "true")
            refuel = reports.getRefuelReport(101, start, end, "en")
            pois = reports.getTripPOIReport(101, start, end, "2")
            positions = reports.getPositionsReport(101, start, end, "en", "4")
            // The replay is put into replayStorage ahead of time, because the replay screen's
            // intent carries only the dates and the replay type.
            component.replayStorage().replay = component.replayFilterStorage().getReplay(101, start, end, "en")
        }
        // The extras each screen is opened with (by the alerts, the reports, the lists and the filters)
        fun report(data: Intent) = data.putExtra("vehicle", target.licPlate).putExtra("start_date", start).putExtra("end_date", end)
        // Keys are activity names relative to the application package, the same form the loop cuts
        // names down to. An activity missing from the map opens with an empty intent.
        val extras = mapOf(
            "ui.map.MapActivity" to Intent().putExtra("vehicle", target),
            "ui.alert.AlertRecentTripActivity" to Intent().apply {
                // Every alert field goes in as a string, numbers included. AlertScreensTest reads
                // the same extras back with getStringExtra.
                mapOf("target_id" to "101", "ident" to target.ident, "position_id" to "5002", "ign" to "1",
                    "gps_time" to "2024-05-02 08:20:00", "updt_time" to "2024-05-02 08:20:05", "lat" to "-25.3",
                    "lon" to "-57.6", "loc" to "Asuncion", "event" to "Ignition off", "event_id" to "4", "speed" to "40",
                    "heading" to "90", "mbat" to "12.6", "bbat" to "4.1", "odo" to "120400").forEach { (k, v) -> putExtra(k, v) }
            },
            "ui.cameraplayer.CameraVideoPlayerActivity" to Intent().putExtra("url", "http://localhost/video")
                .putExtra("channel", 1).putExtra("name", "Front"),
            "ui.commandview.CommandViewActivity" to Intent().putExtra("id_command_queue", 1L).putExtra("vehicle_plate", target.licPlate),
            "ui.replay.ReplayMapActivity" to Intent().putExtra("start_date", start).putExtra("end_date", end).putExtra("replay_type", 0),
            "ui.reports.ReportTripStopActivity" to report(Intent().putExtra("data", tripStop)),
            "ui.reports.ReportRefuelActivity" to report(Intent().putExtra("data", refuel)),
            "ui.reports.ReportTripPOIActivity" to report(Intent().putParcelableArrayListExtra("data", ArrayList(pois))),
            "ui.reports.ReportPositionActivity" to report(Intent().putParcelableArrayListExtra("data", ArrayList(positions))),
            "ui.vehicledriverform.VehicleDriverFormActivity" to Intent().putExtra("slot", 0),
            "ui.vehicleconfigform.VehicleConfigFormActivity" to Intent().putExtra("ID_PARAM", 1L),
        )
        // GET_ACTIVITIES fills in the activities array. The !! fails the test if the array comes
        // back null.
        val activities = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES).activities!!
        // Failures are gathered rather than asserted one at a time, so a single run reports every
        // screen that breaks.
        val failed = mutableListOf<String>()
        for (info in activities) {
            // For example, py.com.globalsat.mobiletracking.ui.map.MapActivity becomes
            // ui.map.MapActivity, the form of the keys in extras.
            val name = info.name.removePrefix(app.packageName + ".")
            // Copying the prepared intent keeps the map's entry untouched by setClassName. The
            // explicit component makes it an in-app start.
            val intent = Intent(extras[name] ?: Intent()).setClassName(app, info.name)
            try {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(info.name) as Class<Activity>
                val controller = Robolectric.buildActivity(type, intent).setup()
                shadowOf(Looper.getMainLooper()).idle()
                // A signed-in user goes on from the login screen to the main one.
                if (controller.get().isFinishing && type != LoginActivity::class.java) failed += "$name finished at once"
                // Each activity is torn down before the next one starts.
                controller.pause().stop().destroy()
            } catch (error: Throwable) {
                // Throwable is caught rather than Exception, so errors such as
                // NoClassDefFoundError are recorded too.
                failed += "$name: $error"
                error.printStackTrace()
            }
        }
        // The message lists one failure per line.
        assertTrue(failed.joinToString("\n"), failed.isEmpty())
        // This stops the test from passing on a manifest that lists no activities.
        assertFalse(activities.isEmpty())
    }
}
