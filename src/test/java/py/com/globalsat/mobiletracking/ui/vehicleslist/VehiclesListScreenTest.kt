package py.com.globalsat.mobiletracking.ui.vehicleslist

import android.os.Looper
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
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
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.login.LoginActivity
import py.com.globalsat.mobiletracking.ui.main.MainActivity
import py.com.globalsat.mobiletracking.ui.map.MapActivity
import trackingserver.TrackingServer
import unnamed.AppComponent
import unnamed.ComponentManagerProvider

/** The vehicle list, the main screen's first tab, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class VehiclesListScreenTest {
    private lateinit var server: TrackingServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        server = TrackingServer(Paths.get("stubs/server/seed.json"))
        server.start(0)
        System.setProperty("tracking.server.url", "http://localhost:${server.port()}/")
        component = (RuntimeEnvironment.getApplication() as ComponentManagerProvider).generatedComponent() as AppComponent
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("tracking.server.url")
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue(done())
    }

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

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun listShowsTheServersVehiclesTheSearchNarrowsThemAndATapOpensTheMap() {
        GlobalScope.launch(Dispatchers.IO) {
            component.loginStorage().login("demo", "demo123", true, "1", "YOUR_CLIENT_SECRET", "Pixel", "14", "156")
        }
        await { component.sessionStore().accessToken.isNotEmpty() }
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
    fun anEndedSessionTakesTheListBackToTheLogin() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        listFragment(activity)
        await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }
}
