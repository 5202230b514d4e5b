/*
 * Each test builds a view model from the shared component's storages and repositories and starts
 * its work. It then waits until the view model's state takes the expected form and checks a value
 * that state carries. The truck is made the selected target before each test. The first test never
 * logs in; the second logs in, then runs the speed-limit fetch three times, each only after the
 * one before has reached its end state.
 */
package py.com.globalsat.mobiletracking.ui.vehicles

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import py.com.globalsat.mobiletracking.R
import py.com.globalsat.mobiletracking.StandInServerTest
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.ui.commandform.CommandFormViewModel
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.speedlimitgte.VehicleConfigSpeedLimitViewModel
import unnamed.CommandFormError
import unnamed.SpeedLimitFetch
import unnamed.SpeedLimitResultState

/**
 * Rules of the commands and vehicle-config view models the screen tests do not reach (a command
 * form without a session, the reset of a setting), against the stand-in tracking server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VehicleJobsTest : StandInServerTest(picasso = false, freshComponent = true) {
    /**
     * Id 101 is the target the first test asks commands for, and the target each speed-limit fetch
     * is sent for.
     */
    private val truck = Target(idTarget = 101, licPlate = "ABC-123", idProtocol = 40)

    @Before
    fun selectTruck() {
        component.targetsStorage().selectedTarget = truck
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
        // With last argument 1 the fetch ends in a Config state; with 0 (the second run) it ends
        // in Done.
        launch(speedLimit, SpeedLimitFetch(speedLimit, truck, null, 1))
        val config = await({ speedLimit.state.value }) { it is SpeedLimitResultState.Config } as SpeedLimitResultState.Config
        assertEquals(80, config.config!!.speedLimit)

        // Waiting for Done before the next load keeps the reload from reading the setting before
        // the reset has finished.
        launch(speedLimit, SpeedLimitFetch(speedLimit, truck, null, 0))
        await({ speedLimit.state.value }) { it == SpeedLimitResultState.Done }
        launch(speedLimit, SpeedLimitFetch(speedLimit, truck, null, 1))
        val asked = await({ speedLimit.state.value }) { it is SpeedLimitResultState.Config } as SpeedLimitResultState.Config
        assertEquals(3, asked.config!!.status)
    }
}
