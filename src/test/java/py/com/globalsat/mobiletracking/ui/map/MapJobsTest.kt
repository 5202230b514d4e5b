package py.com.globalsat.mobiletracking.ui.map

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.vehicleslist.VehiclesViewModel
import trackingserver.TrackingServer
import unnamed.AppComponent
import unnamed.ComponentManagerProvider
import unnamed.CoroutineBuilders
import unnamed.EventList
import unnamed.MapViewModelJob
import unnamed.TargetsLoaded
import unnamed.TargetsSessionExpired
import unnamed.TripLoaded
import unnamed.TripSessionExpired
import unnamed.VehicleListAdapter
import unnamed.VehiclesLoaded
import unnamed.VehiclesState
import unnamed.VehiclesViewModelCoroutine
import unnamed.ViewModelFactories
import unnamed.WaypointsLoaded

/**
 * The vehicle list's and the map's jobs through their view models, built by the screens' factory
 * from the app's component, against the stand-in tracking server.
 */
@RunWith(RobolectricTestRunner::class)
class MapJobsTest {
    private lateinit var server: TrackingServer
    private lateinit var component: AppComponent

    @Before
    fun setUp() {
        server = TrackingServer(Paths.get("stubs/server/seed.json"))
        server.start(0)
        System.setProperty("tracking.server.url", "http://localhost:${server.port()}/")
        component = (RuntimeEnvironment.getApplication() as ComponentManagerProvider).generatedComponent() as AppComponent
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("tracking.server.url")
    }

    /** Runs the main looper (Retrofit answers there) until the value passes the check. */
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

    private fun <T : ViewModel> create(type: Class<T>): T =
        ViewModelFactories(RuntimeEnvironment.getApplication(), ViewModelProvider.NewInstanceFactory()).create(type)

    @Test
    fun vehicleListLoadsTheVehiclesTheMapThenReadsAndFiltersThem() {
        login()
        val viewModel = create(VehiclesViewModel::class.java)
        CoroutineBuilders.launch(viewModel.viewModelScope, viewModel.job, VehiclesViewModelCoroutine(viewModel, null, 1), 2)
        val loaded = await({ viewModel.vehiclesState.value }) { it is VehiclesLoaded } as VehiclesLoaded
        assertEquals(listOf(101L, 102L), loaded.targets.map { it.idTarget })
        assertEquals(loaded.targets, component.targetsStorage().targets)

        val adapter = VehicleListAdapter("0") {}
        adapter.setTargets(loaded.targets)
        adapter.filter("VAN")
        assertEquals(listOf(102L), adapter.items.map { it.idTarget })

        // The server's interval for the user, in seconds, becomes the list's timer in milliseconds.
        CoroutineBuilders.launch(viewModel.viewModelScope, null, VehiclesViewModelCoroutine(viewModel, null, 0), 3)
        await({ viewModel._refreshFlow.value }) { it == 30000 }
    }

    @Test
    fun mapRefreshesTheSelectedVehicleDrawsItsTripAndLoadsTheWaypoints() {
        login()
        val viewModel = create(MapViewModel::class.java)
        viewModel.selection.target = Target(idTarget = 101)

        CoroutineBuilders.launch(viewModel.viewModelScope, viewModel.jobContext(), MapViewModelJob(viewModel, null, 4), 2)
        val refreshed = await({ viewModel.targetsState.value }) { it is TargetsLoaded } as TargetsLoaded
        assertEquals(5003L, refreshed.targets.single().position!!.idTrackedPosition)
        assertEquals(listOf(101L), viewModel.getTargets().map { (it as Target).idTarget })

        viewModel.loadTrip()
        val trip = await({ viewModel.tripState.value }) { it is TripLoaded } as TripLoaded
        assertEquals(listOf("2024-05-02"), trip.trip.map { it.gpsTime.substring(0, 10) }.distinct())
        assertTrue((viewModel.eventStore.state as EventList).items.isNotEmpty())

        CoroutineBuilders.launch(viewModel.viewModelScope, null, MapViewModelJob(viewModel, null, 7), 3)
        val waypoints = await({ viewModel.waypointsState.value }) { it is WaypointsLoaded } as WaypointsLoaded
        assertEquals(2, waypoints.waypoints.size)
    }

    @Test
    fun anEndedSessionEndsTheMapAndTheListInsteadOfShowingAnError() {
        val map = create(MapViewModel::class.java)
        map.selection.target = Target(idTarget = 101)
        CoroutineBuilders.launch(map.viewModelScope, null, MapViewModelJob(map, null, 4), 3)
        await({ map.targetsState.value }) { it === TargetsSessionExpired }
        map.loadTrip()
        await({ map.tripState.value }) { it === TripSessionExpired }

        val list = create(VehiclesViewModel::class.java)
        CoroutineBuilders.launch(list.viewModelScope, null, VehiclesViewModelCoroutine(list, null, 1), 3)
        await({ list.vehiclesState.value }) { it === VehiclesState.Unauthorized }
    }
}
