/*
 * Signs in with a vehicle before each test, then opens the alert screens through Robolectric and
 * drives them with clicks and typed text. serverAlerts reads the alerts straight from the
 * repository, to confirm what changed at the server. The screens load asynchronously, so most
 * checks poll with await until a view or the server reaches the expected state. The tests cover
 * the alerts tab of the main screen, the km maintenance screen's save and load-error paths, and
 * the recent-trip screen that a tapped alert opens.
 */
package py.com.globalsat.mobiletracking.ui.alerts

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.StandInServerTest
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.alert.AlertRecentTripActivity
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListActivity
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListFragment
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListViewModel
import py.com.globalsat.mobiletracking.ui.main.MainActivity
import py.com.globalsat.mobiletracking.ui.alertsmaintenance.AlertsMaintenanceActivity
import py.com.globalsat.mobiletracking.domain.entity.KmAlertType
import py.com.globalsat.mobiletracking.domain.entity.Position

/** The alert screens as the app opens them, driven like a user, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AlertScreensTest : StandInServerTest() {
    /**
     * Set in signIn before each test, then used to match extras and the action bar title.
     */
    private lateinit var target: Target

    @Before
    fun signIn() {
        target = loginWithTruck()
    }

    /**
     * runBlocking is needed because loadAlerts suspends. English is the language of the expected
     * event names.
     */
    private fun serverAlerts() = runBlocking { component.alertsRepository().loadAlerts("en") }

    /**
     * Finds a shown Snackbar's text by the Material snackbar_text id. It is null when no snackbar
     * is up, which the await conditions treat as not yet.
     */
    private fun snackbar(activity: Activity) = activity.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    @Test
    fun alertsTabShowsTheServersAlertsOpensOneReloadsOnBroadcastAndDeletes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = selectTab(main, R.id.navigation_notifications, AlertsListFragment::class.java)
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The server holds three alerts, and itemCount is polled until all three arrive.
        await("the server's alerts shown") { list.adapter!!.itemCount == 3 }
        assertEquals(listOf("Speeding", "Panic button", "Ignition off"), rowTexts(list, R.id.alertEventName))

        // A tap on the speeding alert opens its recent trip with the alert's extras.
        rowViews(list)[0].performClick()
        // The next started intent must target AlertRecentTripActivity. Its extras are read below.
        val opened = nextStarted(main, AlertRecentTripActivity::class.java)
        // The ident extra carries the vehicle's license plate.
        assertEquals(mapOf("target_id" to "101", "position_id" to "5002", "event_id" to "4", "ident" to target.licPlate),
            listOf("target_id", "position_id", "event_id", "ident").associateWith { opened.getStringExtra(it) })

        // An alert deleted elsewhere is gone after the "refresh-alerts" broadcast.
        runBlocking { component.alertsRepository().deleteAlert(6002) }
        // The broadcast is limited to the app's package. The list reloads and drops the alert
        // deleted at the server, going from 3 rows to 2.
        main.sendBroadcast(Intent("refresh-alerts").setPackage(main.packageName))
        await("reloaded on the broadcast") { list.adapter!!.itemCount == 2 }

        // Deleting the vehicle's alerts removes them at the server and from the list.
        (fragment.viewModel.value as AlertsListViewModel).deleteAlert(target)
        // Deleting by the vehicle clears both remaining alerts, so the list reaches 0.
        await("deleted alerts gone") { list.adapter!!.itemCount == 0 }
        assertTrue(serverAlerts().isEmpty())
        // With an empty list, the status view is shown.
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<TextView>(R.id.statusView).visibility)
    }

    @Test
    fun kmAlertsMaintenanceLoadsTheLimitsAndASavedLimitReachesTheServer() {
        val activity = Robolectric.buildActivity(AlertsMaintenanceActivity::class.java).setup().get()
        val oil = activity.findViewById<TextView>(R.id.etOil)
        // Polled until the oil field shows the server's 130000.
        await("the limits shown") { oil.text.toString() == "130000" }
        // The server's limit is embedded in the vehicle (boarded 2)
        assertEquals(activity.getString(R.string.status_embedded), activity.viewBinding.oilStatusText.text.toString())

        // A tap with the field left empty saves nothing and keeps the screen up.
        activity.findViewById<TextView>(R.id.etTire).text = ""
        activity.findViewById<Button>(R.id.btnTire).performClick()
        activity.findViewById<TextView>(R.id.etTire).text = "50000"
        activity.findViewById<Button>(R.id.btnTire).performClick()
        // The confirmation is compared as a literal string, not a resource, so this fails if that
        // text changes.
        await("the save confirmed") { snackbar(activity) == "Alerta gravado com sucesso, será embarcado em breve." }
        await("the saved limit at the server") {
            // Polled until the server holds a tire alert of 50000, since the save is sent
            // asynchronously.
            runBlocking { component.kmAlertsRepository().loadAlerts(target, 0) }.any { it.alertType == KmAlertType.TIRE.value && it.kmLimit == 50000 }
        }
    }

    @Test
    fun kmAlertsThatCannotLoadShowTheLoadError() {
        // Stopping the server before the screen opens makes the limits' load fail.
        server.stop()
        val activity = Robolectric.buildActivity(AlertsMaintenanceActivity::class.java).setup().get()
        await("the load error shown") {
            snackbar(activity) == activity.getString(R.string.maintenance_load_error)
        }
    }

    @Test
    fun alertsRecentTripShowsTheVehicleAndTheTripUpToTheAlertThenMarksItViewed() {
        // Opened from a tapped alert of the list screen (the activity form of the alerts tab).
        val alerts = Robolectric.buildActivity(AlertsListActivity::class.java).setup().get()
        val list = alerts.findViewById<RecyclerView>(R.id.recyclerView)
        await("alerts shown") { list.adapter!!.itemCount == 3 }
        rowViews(list)[0].performClick()
        // The activity is built from the intent the tap started, so it gets exactly the extras the
        // list passed.
        val activity = Robolectric.buildActivity(AlertRecentTripActivity::class.java, shadowOf(alerts).nextStartedActivity).setup().get()

        val trip = activity.findViewById<ListView>(R.id.positionsList)
        await("the trip up to the alert shown") { trip.adapter.count == 2 }
        // Two positions, newest first: 5002, the alert's own position, then 5001.
        assertEquals(listOf(5002L, 5001L), (0 until 2).map { (trip.adapter.getItem(it) as Position).idTrackedPosition })
        // routeLine is set once the trip is drawn.
        assertNotNull("the trip drawn on the map", activity.routeLine)
        assertEquals(target.licPlate, activity.supportActionBar!!.title)
        assertEquals("Speeding", activity.supportActionBar!!.subtitle)
        assertEquals(101L, activity.target!!.idTarget)
        // The events the adapter loaded map event 4, the alert's event_id, to the speed icon.
        assertEquals("speed", activity.adapter!!.events!!.single { it.idEvent == 4L }.icon.listDefault)
        // Opening the alert marks it viewed at the server. This is polled because the call is
        // asynchronous.
        await("the alert marked viewed at the server") { serverAlerts().single { it.idposicao == 5002L }.viewed }
    }
}
