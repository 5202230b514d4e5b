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
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewModelScope
import py.com.globalsat.mobiletracking.GlobalsatApplication
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterViewModel
import py.com.globalsat.mobiletracking.ui.cameralist.CameraListActivity
import py.com.globalsat.mobiletracking.ui.cameraplayer.CameraVideoPlayerActivity
import trackingserver.TrackingServer
import unnamed.AppComponent
import unnamed.CoroutineBuilders
import unnamed.FilterViewModel
import unnamed.LoadReportCoroutine
import unnamed.ReplayLoadCoroutine
import unnamed.ReplayState
import unnamed.ReportLoadState
import unnamed.ViewModelFactories

/**
 * The camera screens' job through the screens, and the report form's and replay filter's view
 * models' branches the screen tests do not reach, against the stand-in tracking server.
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

    private val start = "02/05/2024 00:00:00"
    private val end = "02/05/2024 23:59:59"

    private inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(
        ViewModelStore(), ViewModelFactories(RuntimeEnvironment.getApplication(), ViewModelProvider.NewInstanceFactory())
    )[T::class.java]

    private fun launch(viewModel: ViewModel, block: Any) =
        CoroutineBuilders.launch(viewModel.viewModelScope, null, block as Function2<*, *, *>, 3)

    @Test
    fun reportFormFailsWithoutAVehicle() {
        val form = viewModel<FilterViewModel>()
        form.target = null
        launch(form, LoadReportCoroutine(form, start, end, null, 3))
        await({ form.state.value }) { it === ReportLoadState.HIDE_PROGRESS }
    }

    @Test
    fun replayOfTheChosenEventsIsKeptForTheMap() {
        val filter = viewModel<ReplayFilterViewModel>()
        launch(filter, ReplayLoadCoroutine(filter, listOf(2L), start, end, "en", null))
        val events = await({ filter.filterState.value }) { it is ReplayState.Ready } as ReplayState.Ready
        assertEquals(listOf(5003L), events.positions.map { it.idTrackedPosition })
        assertEquals(events.positions, component.replayStorage().replay.positions)
    }
}
