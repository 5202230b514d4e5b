package py.com.globalsat.mobiletracking.ui.reports

import android.os.Looper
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
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.cameralist.CameraListActivity
import py.com.globalsat.mobiletracking.ui.cameraplayer.CameraVideoPlayerActivity
import trackingserver.TrackingServer
import unnamed.AppComponent

/**
 * The report, chart, replay, sharing and camera screens' jobs, through the screens and their view
 * models as the app joins them, against the stand-in tracking server.
 */
@RunWith(RobolectricTestRunner::class)
class ReportScreensJobsTest {
    private lateinit var server: TrackingServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        server = TrackingServer(Paths.get("stubs/server/seed.json"))
        server.start(0)
        System.setProperty("tracking.server.url", "http://localhost:${server.port()}/")
        component = (RuntimeEnvironment.getApplication() as GlobalsatApplication).generatedComponent() as AppComponent
        component.targetsStorage().selectedTarget = Target(idTarget = 101, ident = "Truck 1", licPlate = "ABC-123")
        login()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("tracking.server.url")
    }

    /** Runs the main looper (Retrofit answers there) until the check passes. */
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

    @Test
    fun cameraListLoadsAndTheChosenCameraPlaysItsVideoUrl() {
        val list = Robolectric.buildActivity(CameraListActivity::class.java).setup().get()
        val cameras = await({ list.listAdapter.items }) { it.isNotEmpty() }
        assertEquals(listOf("Road", "Cabin"), cameras.map { it.channelName })

        val recycler = list.binding.recyclerView
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 1000)
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = await({ shadowOf(list).peekNextStartedActivity() }) { it != null }!!
        assertEquals(2, intent.getIntExtra("channel", 0))
        assertTrue(intent.getStringExtra("url")!!.endsWith("/video/MDVR-0042/2.m3u8"))

        val player = Robolectric.buildActivity(CameraVideoPlayerActivity::class.java, intent).setup().get()
        assertEquals(intent.getStringExtra("url"), player.camUrl)
        assertEquals(intent.getStringExtra("url"), player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
    }
}
