package py.com.globalsat.mobiletracking.ui.vehicleslist

import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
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
    private fun listFragment(activity: MainActivity): VehiclesListFragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_bottom_nav) as NavHostFragment
        await { host.childFragmentManager.primaryNavigationFragment is VehiclesListFragment }
        return host.childFragmentManager.primaryNavigationFragment as VehiclesListFragment
    }

    /** The rows the list shows: each row's title. */
    private fun rows(list: RecyclerView): List<String> {
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.vehicle_title).text.toString() }
    }

    @Test
    fun listShowsTheServersVehiclesTheSearchNarrowsThemAndATapOpensTheMap() {
        login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = listFragment(activity)
        val list = fragment.viewBinding.vehicleList as RecyclerView
        await { list.adapter!!.itemCount == 2 }
        assertEquals(listOf("Truck 1", "Van 2"), rows(list))
        // The map reads the vehicles the list loaded; the server's interval (30 s) paces the list's refresh
        assertEquals(listOf(101L, 102L), component.targetsStorage().targets.map { it.idTarget })
        await { fragment.refreshIntervalMillis == 30000 }

        fragment.searchView.setQuery("VAN", false)
        await { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Van 2"), rows(list))

        list.getChildAt(0).performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MapActivity::class.java.name, next.component!!.className)
        assertEquals(102L, (next.getParcelableExtra("vehicle") as Target?)!!.idTarget)
        activity.finish()
    }

    @Test
    fun logOutItemEndsTheSessionAtTheServerAndOpensTheLogin() {
        login()
        val token = component.sessionStore().accessToken
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        listFragment(activity)
        shadowOf(activity).clickMenuItem(R.id.vehicles_logout)
        await("the list's host finished") { activity.isFinishing }
        // The started screens: the notification permission's request and the login
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(LoginActivity::class.java.name in started)
        assertEquals("", component.sessionStore().accessToken)
        // The server no longer knows the old token
        component.session().setToken(token)
        val refused = runCatching { call { component.targetService().fetchTargets("en") } }.exceptionOrNull()
        assertEquals(401, (refused as HttpException).code())
    }

    @Test
    fun anEndedSessionTakesTheListBackToTheLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        listFragment(activity)
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
