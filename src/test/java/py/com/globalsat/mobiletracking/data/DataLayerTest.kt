/*
 * Exercises the service and repository classes as the component wires them, against the HTTP
 * server of the StandInServerTest base. Each test logs in first wherever the server wants a token,
 * then checks what the calls return. A refused request surfaces as retrofit2.HttpException, and
 * errorOf turns it into a value whose code and error body can be checked. The tests cover the
 * token's lifecycle, the refused logins, the report flags, the km alert defaults and the vehicle
 * config calls.
 */
package py.com.globalsat.mobiletracking.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import py.com.globalsat.mobiletracking.StandInServerTest
import py.com.globalsat.mobiletracking.domain.entity.KmAlert
import py.com.globalsat.mobiletracking.domain.entity.KmAlertType
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigSpeedLimitGte
import retrofit2.HttpException

/**
 * The data classes joined as the app joins them (AppComponent -> ServiceFactory -> Retrofit
 * service -> repository), against the stand-in tracking server on a free local port.
 */
@RunWith(RobolectricTestRunner::class)
class DataLayerTest : StandInServerTest(picasso = false, freshComponent = true) {
    /**
     * Runs the block and returns the HttpException it throws. If the block returns normally, the
     * AssertionError fails the test; any other exception passes through unchanged.
     */
    private fun errorOf(block: () -> Unit): HttpException =
        try {
            block()
            throw AssertionError("expected an HTTP error")
        } catch (e: HttpException) {
            e
        }

    @Test
    fun loginStoresTheTokenThatLaterCallsCarryUntilLogout() {
        // Before login no token is carried, so the server answers 401.
        assertEquals(401, errorOf { call { component.targetService().fetchTargets("en") } }.code())

        val token = login()
        // The token the login call returns is the one kept in the session store.
        assertEquals(token.accessToken, component.sessionStore().accessToken)
        // The username is also written to the user preferences by the login.
        assertEquals("demo", component.userSharedPreferences().getString("username", null))

        // Asking in Spanish is what makes the event name below come back as "Apagado".
        val targets = call { component.targetService().fetchTargets("es") }
        assertEquals(listOf(101L, 102L), targets.map { it.idTarget })
        // The last position of each vehicle, with its event named in the asked language.
        assertEquals(5003L, targets[0].position!!.idTrackedPosition)
        assertEquals("Apagado", targets[0].position!!.event)

        // After the token is replaced through session(), later calls are refused again, as they
        // were before the login.
        component.session().setToken("")
        assertEquals(401, errorOf { call { component.targetService().fetchTargets("en") } }.code())
    }

    @Test
    fun refusedLoginsGiveTheBodiesTheLoginCodeMapsAndStoreNothing() {
        // login throws the HttpException itself, so errorOf catches it straight from the login
        // call.
        val wrongPassword = errorOf { login(password = "nope") }
        assertEquals(401, wrongPassword.code())
        // errorBody().string() consumes the body, so it can be read only once per response.
        val body = wrongPassword.response()!!.errorBody()!!.string()
        assertTrue(body.contains("credentials"))
        // A wrong password gets the credentials message and never the version message; this tells
        // the two refusals apart.
        assertFalse(body.contains("Bad app version"))

        val oldVersion = errorOf { login(version = "99") }
        assertTrue(oldVersion.response()!!.errorBody()!!.string().contains("Bad app version"))
        // Neither refusal stored a token.
        assertEquals("", component.sessionStore().accessToken)
    }

    @Test
    fun tripStopReportFlagsChooseTheRowsAndTotals() {
        login()
        val reports = component.reportRepository()
        // The flags of the stops report (LoadReportCoroutine case 1) and of the trips report (case 2).
        val stops = call { reports.getTripStopReport(101, "02/05/2024 00:00:00", "02/05/2024 23:59:59", "es", "false", "true", "true") }
        // With the first flag false and the other two true, the rows are two stops and one
        // parc_trip. They are sorted before comparing, so the server's row order does not matter.
        assertEquals(listOf("stop", "parc_trip", "stop").sorted(), stops.queryResult.map { it.description }.sorted())
        // The total is the sum of the two stops' durations: 1800 + 5100 = 6900.
        assertEquals(1800 + 5100, stops.totalStopTime)
        val trips = call { reports.getTripStopReport(101, "02/05/2024 00:00:00", "02/05/2024 23:59:59", "es", "true", "false", "true") }
        // With the second flag false, no stop row comes back.
        assertTrue(trips.queryResult.none { it.description == "stop" })
        // The distance is a Double, so it is compared within 0.001.
        assertEquals(26.5, trips.totalDistance!!, 0.001)
    }

    @Test
    fun kmAlertsGetADefaultForEveryMissingType() {
        login()
        val target = Target(idTarget = 101)
        // loadAlerts fills in a default for every type the server lacks, which gives four alerts
        // here.
        val alerts = call { component.kmAlertsRepository().loadAlerts(target, 120420) }
        assertEquals(4, alerts.size)
        assertEquals(130000, alerts.single { it.alertType == KmAlertType.OIL.value }.kmLimit)
        val tire = alerts.single { it.alertType == KmAlertType.TIRE.value }
        // A default alert has kmAlertId 0, as the tire one shows before it is saved.
        assertEquals(0L, tire.kmAlertId)

        // Saving a tire alert with id 0 creates it at the server, and the limit 50000 is echoed
        // back.
        val saved = call { component.kmAlertsRepository().saveAlert(target, KmAlert(0, 101, KmAlertType.TIRE.value, 50000, 0, 0)) }
        assertEquals(50000, saved.kmLimit)
        // After reloading, two alerts carry a server id, one of them the tire alert just saved.
        assertEquals(2, call { component.kmAlertsRepository().loadAlerts(target, 0) }.count { it.kmAlertId != 0L })
    }

    @Test
    fun vehicleConfigSavesAndAnswersNullOnFailure() {
        login()
        val repository = component.vehicleConfigRepository()
        val target = Target(idTarget = 102, idProtocol = 12)
        // saveSpeedLimit returns the config as stored, with the limit 60 just sent.
        val saved = call { repository.saveSpeedLimit(target, VehicleConfigSpeedLimitGte(102, true, 60, 15, false)) }
        assertEquals(60, saved!!.data.speedLimit!!.speedLimit)
        assertEquals(0, saved.data.speedLimit!!.status)
        // Fetching vehicle 102 gives back the same config that the save returned.
        assertEquals(saved, call { repository.fetchVehicleConfig(102) })
        // An unknown vehicle gives null rather than an exception.
        assertNull(call { repository.fetchVehicleConfig(999) })
        // Protocol 12 has no GTE parameters: only the identification is listed.
        assertEquals(listOf(1L), call { repository.buildParams(target) }.map { it.id })
    }
}
