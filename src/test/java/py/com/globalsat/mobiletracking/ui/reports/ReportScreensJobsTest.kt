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
import py.com.globalsat.mobiletracking.domain.entity.EventIcon
import py.com.globalsat.mobiletracking.domain.entity.NewEvent
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.domain.entity.Waypoint
import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterViewModel
import py.com.globalsat.mobiletracking.ui.reportvehiclesummary.ReportVehicleSummaryViewModel
import py.com.globalsat.mobiletracking.ui.sharelocation.ShareLocationViewModel
import py.com.globalsat.mobiletracking.ui.cameralist.CameraListActivity
import py.com.globalsat.mobiletracking.ui.cameraplayer.CameraVideoPlayerActivity
import trackingserver.TrackingServer
import unnamed.AppComponent
import unnamed.CoroutineBuilders
import unnamed.FilterViewModel
import unnamed.LoadLinksBlock
import unnamed.LoadReportCoroutine
import unnamed.PdfState
import unnamed.RefuelReportLoaded
import unnamed.ReplayLoadCoroutine
import unnamed.ReplayRangeCoroutine
import unnamed.ReplayState
import unnamed.ReportLoadState
import unnamed.ReportPositionStateEvent
import unnamed.ReportTripPOIState
import unnamed.ReportTripStopState
import unnamed.ShareLinksState
import unnamed.ShareLocationJob
import unnamed.ShareLocationState
import unnamed.VehicleSummaryLoad
import unnamed.VehicleSummaryState
import unnamed.ViewModelFactories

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

    private val start = "02/05/2024 00:00:00"
    private val end = "02/05/2024 23:59:59"

    private inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(
        ViewModelStore(), ViewModelFactories(RuntimeEnvironment.getApplication(), ViewModelProvider.NewInstanceFactory())
    )[T::class.java]

    private fun launch(viewModel: ViewModel, block: Any) =
        CoroutineBuilders.launch(viewModel.viewModelScope, null, block as Function2<*, *, *>, 3)

    @Test
    fun reportFormLoadsEachReportOfTheVehicleAndFailsWithoutOne() {
        val form = viewModel<FilterViewModel>()
        launch(form, LoadReportCoroutine(form, start, end, null, 3))
        val tripStop = await({ form.state.value }) { it is ReportTripStopState } as ReportTripStopState
        assertEquals(setOf("trip", "stop", "parc_trip"), tripStop.report.queryResult.map { it.description }.toSet())
        launch(form, LoadReportCoroutine(form, start, end, null, 0))
        val refuel = await({ form.refuelState.value }) { it is RefuelReportLoaded } as RefuelReportLoaded
        assertTrue(refuel.report.rows > 0)

        // The POI report of the chosen waypoints, the positions report of the chosen events
        form.selection.value = listOf(Waypoint(idPoint = 2))
        form.loadTripStops(start, end)
        val pois = await({ form.setEventsState.value }) { it is ReportTripPOIState } as ReportTripPOIState
        assertEquals(listOf("Client yard"), pois.items.map { it.poiName })
        form.positions.value = listOf(NewEvent(idEvent = 4, icon = EventIcon()))
        form.loadTripStopDetails(start, end)
        val positions = await({ form.setPositionState.value }) { it is ReportPositionStateEvent } as ReportPositionStateEvent
        assertEquals(listOf("2024-05-02 08:20:00"), positions.items.map { it.gpsTime })

        form.target = null
        launch(form, LoadReportCoroutine(form, start, end, null, 3))
        await({ form.state.value }) { it === ReportLoadState.HIDE_PROGRESS }
    }

    @Test
    fun shareLinkIsCreatedAndListed() {
        val share = viewModel<ShareLocationViewModel>()
        launch(share, ShareLocationJob(share, share.targetsStorage.selectedTarget!!, 4, null))
        val created = (await({ share.shareState.value }) { it is ShareLocationState.Loaded } as ShareLocationState.Loaded).targetShare
        assertTrue(created.shortUrl.endsWith(created.link.id))

        launch(share, LoadLinksBlock(share, 101L, null, 5))
        val links = await({ share.linksState.value }) { it is ShareLinksState.Loaded } as ShareLinksState.Loaded
        assertTrue(links.links.any { it.id == created.link.id })
    }

    @Test
    fun replayOfTheRangeOrOfTheChosenEventsIsKeptForTheMap() {
        val filter = viewModel<ReplayFilterViewModel>()
        launch(filter, ReplayRangeCoroutine(filter, start, end, "en", null, 3))
        val range = await({ filter.filterState.value }) { it is ReplayState.Ready } as ReplayState.Ready
        assertEquals(listOf(5001L, 5002L, 5003L), range.positions.map { it.idTrackedPosition })
        assertEquals(range.positions, component.replayStorage().replay.positions)

        launch(filter, ReplayLoadCoroutine(filter, listOf(2L), start, end, "en", null))
        val events = await({ filter.filterState.value }) { it is ReplayState.Ready && it !== range } as ReplayState.Ready
        assertEquals(listOf(5003L), events.positions.map { it.idTrackedPosition })
    }

    @Test
    fun vehicleSummaryPdfIsKeptForTheViewer() {
        val summary = viewModel<ReportVehicleSummaryViewModel>()
        launch(summary, VehicleSummaryLoad(summary, start, end))
        await({ summary.summaryState.value }) { it === VehicleSummaryState.Ready }
        val pdf = summary.rangeState.value as PdfState.Loaded
        assertEquals("%PDF", String(pdf.bytes, 0, 4))
    }
}
