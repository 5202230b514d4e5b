/*
 * Each test drives MainActivity through Robolectric, takes the VehiclesListFragment it shows and
 * checks the screen against the test server. The tests cover loading, filtering and opening a
 * vehicle; logging out after one failed try; and leaving for the login when there is no session.
 * Only the third test skips login(), and it relies on that.
 */
package py.com.globalsat.mobiletracking.ui.vehicleslist

import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.StandInServerTest
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.login.LoginActivity
import py.com.globalsat.mobiletracking.ui.main.MainActivity
import py.com.globalsat.mobiletracking.ui.map.MapActivity

/** The vehicle list, the main screen's first tab, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VehiclesListScreenTest : StandInServerTest() {
    @Test
    fun listShowsTheServersVehiclesTheSearchNarrowsThemAndATapOpensTheMap() {
        login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = shownFragment(activity, VehiclesListFragment::class.java)
        val list = fragment.viewBinding.vehicleList as RecyclerView
        // Two rows, one per vehicle the server sends: Truck 1 and Van 2.
        await { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Truck 1", "Van 2"), rowTexts(list, R.id.vehicle_title))
        // The map reads the vehicles the list loaded; the server's interval (30 s) paces the list's refresh
        assertEquals(listOf(101L, 102L), component.targetsStorage().targets.map { it.idTarget })
        await { fragment.refreshIntervalMillis == 30000 }

        // The query is typed, not submitted; the upper-case "VAN" still leaves Van 2, so the
        // filter ignores case.
        fragment.searchView.setQuery("VAN", false)
        await { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Van 2"), rowTexts(list, R.id.vehicle_title))

        // After the filter the first row is Van 2, hence target 102 in the started map's "vehicle"
        // extra.
        list.getChildAt(0).performClick()
        val next = nextStarted(activity, MapActivity::class.java)
        assertEquals(102L, (next.getParcelableExtra("vehicle") as Target?)!!.idTarget)
        activity.finish()
    }

    @Test
    fun logOutItemEndsTheSessionAtTheServerAndOpensTheLogin() {
        login()
        // Kept so that, after the logout, the old token can be sent again to show the server
        // dropped it.
        val token = component.sessionStore().accessToken
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shownFragment(activity, VehiclesListFragment::class.java)
        // A logout the server could not take is offered again, and the retry asks the server
        val port = server.port()
        // The port is saved so the restarted server listens where the app already connects; while
        // it is down, the first logout fails.
        server.stop()
        shadowOf(activity).clickMenuItem(R.id.vehicles_logout)
        val retry = await({ find(activity.window.decorView) { it is Button && it.text.toString() == "Retry" } }) { it != null }!!
        server.start(port)
        retry.performClick()
        await("the list's host finished") { activity.isFinishing }
        // The started screens: the notification permission's request and the login
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(LoginActivity::class.java.name in started)
        assertEquals("", component.sessionStore().accessToken)
        // The server no longer knows the old token
        component.session().setToken(token)
        // runCatching keeps the failure; the cast would throw if the call failed with anything but
        // an HttpException.
        val refused = runCatching { call { component.targetService().fetchTargets("en") } }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
    }

    @Test
    fun anEndedSessionTakesTheListBackToTheLogin() {
        // No login() here, so the list starts with no session.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shownFragment(activity, VehiclesListFragment::class.java)
        nextStarted(activity, LoginActivity::class.java)
        assertTrue(activity.isFinishing)
    }
}
