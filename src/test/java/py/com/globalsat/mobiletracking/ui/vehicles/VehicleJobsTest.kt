package py.com.globalsat.mobiletracking.ui.vehicles

import android.app.Application
import android.os.Looper
import androidx.lifecycle.ViewModel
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
import org.robolectric.annotation.Config
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.commandform.CommandFormViewModel
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.speedlimitgte.VehicleConfigSpeedLimitViewModel
import trackingserver.TrackingServer
import unnamed.AppComponent
import unnamed.CommandFormError
import unnamed.SpeedLimitFetch
import unnamed.SpeedLimitResultState

/**
 * Rules of the commands and vehicle-config view models the screen tests do not reach (a command
 * form without a session, the reset of a setting), against the stand-in tracking server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleJobsTest {
    private lateinit var server: TrackingServer
    private lateinit var component: AppComponent
    private val truck = Target(idTarget = 101, licPlate = "ABC-123", idProtocol = 40)

    @Before
    fun setUp() {
        server = TrackingServer(Paths.get("stubs/server/seed.json"))
        server.start(0)
        System.setProperty("tracking.server.url", "http://localhost:${server.port()}/")
        component = AppComponent(RuntimeEnvironment.getApplication())
        component.targetsStorage().selectedTarget = truck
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

    private fun ViewModel.start(block: Function2<*, *, *>) {
        @Suppress("UNCHECKED_CAST")
        viewModelScope.launch(block = block as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    @Test
    fun aFormThatCannotLoadItsCommandsSaysSo() {
        val form = CommandFormViewModel(component.commandsStorage(), component.commandSender(), component.targetsStorage())
        form.loadCommands(101)
        val error = await({ form.commandTypesState.value }) { it is CommandFormError } as CommandFormError
        assertEquals(R.string.commands_load_error, error.messageId)
    }

    @Test
    fun theSpeedLimitPageLoadsItsSettingAndResetAsksTheTracker() {
        login()
        val speedLimit = VehicleConfigSpeedLimitViewModel(component.vehicleConfigRepository())
        speedLimit.start(SpeedLimitFetch(speedLimit, truck, null, 1))
        val config = await({ speedLimit.state.value }) { it is SpeedLimitResultState.Config } as SpeedLimitResultState.Config
        assertEquals(80, config.config!!.speedLimit)

        speedLimit.start(SpeedLimitFetch(speedLimit, truck, null, 0))
        await({ speedLimit.state.value }) { it == SpeedLimitResultState.Done }
        speedLimit.start(SpeedLimitFetch(speedLimit, truck, null, 1))
        val asked = await({ speedLimit.state.value }) { it is SpeedLimitResultState.Config } as SpeedLimitResultState.Config
        assertEquals(3, asked.config!!.status)
    }

}
