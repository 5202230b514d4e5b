package py.com.globalsat.mobiletracking.ui.map

import android.content.Intent
import android.os.Looper
import android.view.View
import java.nio.file.Paths
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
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
import py.com.globalsat.mobiletracking.ui.login.LoginActivity
import trackingserver.TrackingServer
import unnamed.AppComponent
import unnamed.ComponentManagerProvider

@RunWith(RobolectricTestRunner::class)
/**
 * The map screen opened with the vehicle the list hands it, against the stand-in tracking server:
 * its marker, title and position sheet, the waypoints, today's trip and the server's refresh
 * interval; an ended session takes it back to the login.
 */
class MapScreenTest {
    private lateinit var server: TrackingServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        server = TrackingServer(Paths.get("stubs/server/seed.json"))
        server.start(0)
        System.setProperty("tracking.server.url", "http://localhost:${server.port()}/")
        component = (RuntimeEnvironment.getApplication() as ComponentManagerProvider).generatedComponent() as AppComponent
        // Robolectric creates manifest providers only on use; Picasso.get() needs its own at start
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider::class.java)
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
    private fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        @Suppress("OPT_IN_USAGE")
        return await({ result }) { it.isCompleted }.getCompleted()
    }

    @Test
    fun mapShowsTheVehicleItsSheetTheWaypointsAndItsTrip() {
        call { component.loginStorage().login("demo", "demo123", true, "1", "YOUR_CLIENT_SECRET", "Pixel", "14", "156") }
        val targets = call { component.targetService().fetchTargets("en") }
        component.targetsStorage().targets = targets
        val intent = Intent(RuntimeEnvironment.getApplication(), MapActivity::class.java).putExtra("vehicle", targets[0])
        val activity = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        await({ activity.currentMarker }) { it != null }
        assertEquals("Truck 1", activity.title)
        assertEquals(View.VISIBLE, activity.viewBinding.positionSheet.rootView.visibility)
        assertEquals("Ignition off", activity.viewBinding.positionSheet.positionEvent.text.toString())
        await({ activity.waypointCollection }) { it != null }
        // The user's interval (30 s) and permits (commands) from the server
        assertEquals(30000, activity.refreshInterval)
        assertTrue(activity.alternateFabEnabled)
        shadowOf(activity).clickMenuItem(R.id.trip_view)
        await({ activity.tripPolyline }) { it != null }
        assertEquals(3, activity.viewBinding.positionsList.adapter.count)
        activity.finish()
    }

    @Test
    fun anEndedSessionTakesTheMapBackToTheLogin() {
        call { component.loginStorage().login("demo", "demo123", true, "1", "YOUR_CLIENT_SECRET", "Pixel", "14", "156") }
        val targets = call { component.targetService().fetchTargets("en") }
        // A token the server no longer knows
        component.sessionStore().saveAccessToken("expired")
        val intent = Intent(RuntimeEnvironment.getApplication(), MapActivity::class.java).putExtra("vehicle", targets[0])
        val activity = Robolectric.buildActivity(MapActivity::class.java, intent).setup().get()
        await({ shadowOf(activity).peekNextStartedActivity() }) { it != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
        assertEquals("", component.sessionStore().accessToken)
    }
}
