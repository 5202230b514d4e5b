/*
 * Opens the camera list and the player through Robolectric, then calls the report form's and
 * replay filter's view models directly with their load coroutines for one whole day. Before each
 * test the truck is stored as the selected target and the user signs in, so both the camera list
 * and the view models have a vehicle to load for. Each view model comes from its own new
 * ViewModelStore and ViewModelFactories, so no state carries over between tests. The tests then
 * wait on the view model's state, or on what it writes to replayStorage, instead of on any view.
 */
package py.com.globalsat.mobiletracking.ui.reports

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import py.com.globalsat.mobiletracking.StandInServerTest
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.cameralist.CameraListActivity
import py.com.globalsat.mobiletracking.ui.cameraplayer.CameraVideoPlayerActivity
import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterViewModel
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
class ReportScreensJobsTest : StandInServerTest(picasso = false) {
    @Before
    fun signIn() {
        // Every test here works on this truck through the selected target.
        component.targetsStorage().selectedTarget = Target(idTarget = 101, ident = "Truck 1", licPlate = "ABC-123")
        login()
    }

    @Test
    fun cameraListLoadsAndTheChosenCameraPlaysItsVideoUrl() {
        val list = Robolectric.buildActivity(CameraListActivity::class.java).setup().get()
        // The cameras arrive after the load, so the adapter's items are awaited until non-empty.
        val cameras = await({ list.listAdapter.items }) { it.isNotEmpty() }
        assertEquals(listOf("Road", "Cabin"), cameras.map { it.channelName })

        // The second row, Cabin, starts the player with channel 2 and a url ending in that
        // channel's path.
        rowViews(list.binding.recyclerView)[1].performClick()
        val intent = nextStarted(list, CameraVideoPlayerActivity::class.java)
        assertEquals(2, intent.getIntExtra("channel", 0))
        assertTrue(intent.getStringExtra("url")!!.endsWith("/video/MDVR-0042/2.m3u8"))

        val player = Robolectric.buildActivity(CameraVideoPlayerActivity::class.java, intent).setup().get()
        // The player keeps the url unchanged and hands that same url to its media item.
        assertEquals(intent.getStringExtra("url"), player.camUrl)
        assertEquals(intent.getStringExtra("url"), player.player!!.currentMediaItem!!.localConfiguration!!.uri.toString())
        // Up goes to the player's parent screen (Robolectric does not bring a parent to the front)
        assertEquals(CameraListActivity::class.java.name, player.supportParentActivityIntent!!.component!!.className)
    }

    /**
     * Start and end of one whole day, as the strings both load coroutines take.
     */
    private val start = "02/05/2024 00:00:00"
    private val end = "02/05/2024 23:59:59"

    /**
     * A new store on each call makes a new view model that no other test shares.
     */
    private inline fun <reified T : ViewModel> viewModel(): T = ViewModelProvider(
        ViewModelStore(), ViewModelFactories(RuntimeEnvironment.getApplication(), ViewModelProvider.NewInstanceFactory())
    )[T::class.java]

    @Test
    fun reportFormFailsWithoutAVehicle() {
        val form = viewModel<FilterViewModel>()
        form.target = null
        // With the target null, the load is expected to end on HIDE_PROGRESS; the test only waits
        // for that state.
        launch(form, LoadReportCoroutine(form, start, end, null, 3))
        await({ form.state.value }) { it === ReportLoadState.HIDE_PROGRESS }
    }

    @Test
    fun replayOfTheChosenEventsIsKeptForTheMap() {
        val filter = viewModel<ReplayFilterViewModel>()
        // Only events 1 and 2 are asked for.
        launch(filter, ReplayLoadCoroutine(filter, listOf(1L, 2L), start, end, "en", null))
        val events = await({ filter.filterState.value }) { it is ReplayState.Ready } as ReplayState.Ready
        // Of the day's positions, only 5003 and 5001 belong to those events.
        assertEquals(listOf(5003L, 5001L), events.positions.map { it.idTrackedPosition })
        // The ready positions are the same list that replayStorage holds.
        assertEquals(events.positions, component.replayStorage().replay.positions)
        // The replay is drawn through those positions
        assertEquals(events.positions.map { it.latLng }, component.replayStorage().replay.polyline)
    }
}
