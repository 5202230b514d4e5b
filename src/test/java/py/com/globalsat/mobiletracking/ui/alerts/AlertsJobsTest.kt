package py.com.globalsat.mobiletracking.ui.alerts

import android.app.Application
import android.os.Looper
import androidx.lifecycle.viewModelScope
import java.nio.file.Paths
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.domain.entity.KmAlert
import py.com.globalsat.mobiletracking.domain.entity.KmAlertType
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.alertsmaintenance.KmAlertsViewModel
import trackingserver.TrackingServer
import unnamed.AlertsExceptionHandler
import unnamed.AppComponent
import unnamed.KmAlertsState
import unnamed.MaintenanceErrors
import unnamed.RecentTripState
import unnamed.SaveAlertCoroutine
import unnamed.TargetLoadCoroutine
import unnamed.TargetRepository
import unnamed.TrackedPositionCoroutine
import unnamed.TrackedTripSource

/** The alert screens' jobs through their view models, against the stand-in tracking server. */
@RunWith(RobolectricTestRunner::class)
class AlertsJobsTest {
    private lateinit var server: TrackingServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        server = TrackingServer(Paths.get("stubs/server/seed.json"))
        server.start(0)
        System.setProperty("tracking.server.url", "http://localhost:${server.port()}/")
        component = AppComponent(RuntimeEnvironment.getApplication())
        component.targetsStorage().selectedTarget = Target(idTarget = 101)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("tracking.server.url")
    }

    /** Runs the main looper (Retrofit answers there) until the state passes the check. */
    private fun <T> awaitState(state: () -> T, done: (T) -> Boolean): T {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done(state()) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        assertTrue("state not reached: ${state()}", done(state()))
        return state()
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun login() {
        GlobalScope.launch(Dispatchers.IO) {
            component.loginStorage().login("demo", "demo123", true, "1", "YOUR_CLIENT_SECRET", "Pixel", "14", "156")
        }
        awaitState({ component.sessionStore().accessToken }) { it.isNotEmpty() }
    }

    @OptIn(DelicateCoroutinesApi::class)
    private fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        @Suppress("OPT_IN_USAGE")
        return awaitState({ result }) { it.isCompleted }.getCompleted()
    }

    private fun kmState(viewModel: KmAlertsViewModel) = viewModel.state.value as KmAlertsState

    @Test
    fun kmAlertsLoadAndASavedLimitReachesTheServer() {
        login()
        val viewModel = KmAlertsViewModel(component.kmAlertsRepository(), component.targetsStorage())
        viewModel.refresh()
        val loaded = awaitState({ kmState(viewModel) }) { !it.isLoading }
        assertEquals(4, loaded.kmAlerts.size)
        assertEquals(130000, (loaded.kmAlerts as List<KmAlert>).single { it.alertType == KmAlertType.OIL.value }.kmLimit)

        // As the screen's save button does: loading, then the save on the main dispatcher.
        val tire = KmAlert(0L, 101, KmAlertType.TIRE.value, 50000, 0, 0)
        viewModel.state.value = KmAlertsState.copy(kmState(viewModel), true, false, 28)
        viewModel.viewModelScope.launch(Dispatchers.Main + AlertsExceptionHandler(viewModel, 1), block = SaveAlertCoroutine(viewModel, tire, null, 0))
        val saved = awaitState({ kmState(viewModel) }) { !it.isLoading }
        assertTrue(saved.isSaveSuccess && !saved.isResetSuccess)

        viewModel.refresh()
        val reloaded = awaitState({ kmState(viewModel) }) { !it.isLoading }
        assertEquals(50000, (reloaded.kmAlerts as List<KmAlert>).single { it.alertType == KmAlertType.TIRE.value }.kmLimit)
    }

    @Test
    fun alertsRecentTripLoadsTheVehicleItsEventsAndTheTripUpToTheAlertThenMarksItViewed() {
        login()
        val repository = TargetRepository(component.languageRepository(), component.tripService(), component.targetService(), component.targetSelector())
        // As the screen launches them once its map is ready (fetchTrackedData, then the viewed mark).
        repository._state.value = RecentTripState.copy(repository._stateFlow.value, true, null, null, null, 30)
        repository.viewModelScope.launch(Dispatchers.Main + TrackedTripSource(repository), block = TargetLoadCoroutine(repository, 101, "2024-05-02 08:20:00", null))
        val trip = awaitState({ repository._stateFlow.value }) { !it.isLoading }
        assertEquals(101L, trip.target!!.idTarget)
        assertEquals(listOf(5001L, 5002L), trip.positions!!.map { it.idTrackedPosition })
        assertEquals("speed", trip.relatedItems!!.single { it.idEvent == 4L }.icon.listDefault)

        repository.viewModelScope.launch(block = TrackedPositionCoroutine(repository, 5002, null, 0))
        awaitState({ call { component.languageRepository().fetchAlerts("en") }.single { it.idposicao == 5002L } }) { it.viewed }
    }

    @Test
    fun kmAlertsThatCannotLoadShowTheLoadError() {
        val viewModel = KmAlertsViewModel(component.kmAlertsRepository(), component.targetsStorage())
        viewModel.refresh()
        assertEquals(MaintenanceErrors.loadError, awaitState({ kmState(viewModel) }) { !it.isLoading }.error)
    }
}
