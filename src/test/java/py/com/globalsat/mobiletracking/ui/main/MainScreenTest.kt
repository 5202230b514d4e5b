package py.com.globalsat.mobiletracking.ui.main

import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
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
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListFragment
import py.com.globalsat.mobiletracking.ui.vehicleslist.VehiclesListFragment
import trackingserver.TrackingServer
import unnamed.AppComponent
import unnamed.ComponentManagerProvider

/** The main screen the login opens: its tabs and the alerts tab's badge, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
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

    @OptIn(DelicateCoroutinesApi::class)
    @Test
    fun mainScreenShowsItsTabsAndTheUnviewedAlertsOnTheAlertsTab() {
        GlobalScope.launch(Dispatchers.IO) {
            component.loginStorage().login("demo", "demo123", true, "1", "YOUR_CLIENT_SECRET", "Pixel", "14", "156")
        }
        await { component.sessionStore().accessToken.isNotEmpty() }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = activity.viewBinding.bottomNavigation
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_bottom_nav) as NavHostFragment
        fun shown() = host.childFragmentManager.primaryNavigationFragment

        assertEquals(listOf(R.id.truckListFragment, R.id.navigation_notifications, R.id.navigation_onboard_list, R.id.navigation_dashboard),
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId })
        await { shown() is VehiclesListFragment }
        // The seed holds two alerts the user has not viewed and one viewed
        await { tabs.getBadge(R.id.navigation_notifications)?.number == 2 }

        tabs.selectedItemId = R.id.navigation_notifications
        await { shown() is AlertsListFragment }
        activity.finish()
    }
}
