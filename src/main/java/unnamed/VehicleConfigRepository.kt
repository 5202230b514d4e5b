package unnamed

import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import py.com.globalsat.mobiletracking.domain.entity.Target
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfig
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigParam
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigReportTimeGte
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigSpeedLimitGte
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigStopsGte

/**
 * The configuration of a vehicle's tracker over VehicleConfigDataSource. Every call catches its
 * failure, logs it and answers null (or false), so the screens show "not found" instead of
 * failing. The same calls are written in DataHolder for the screens of the other version.
 */
class VehicleConfigRepository(private val dataSource: VehicleConfigDataSource) {

    suspend fun downloadConfig(id: Long, key: String): VehicleConfig? = try {
        dataSource.downloadConfig(id, key)
    } catch (e: Exception) {
        Log.d(TAG, "Error downloading config", e)
        null
    }

    suspend fun fetchVehicleConfig(id: Long): VehicleConfig? = try {
        dataSource.fetchVehicleConfig(id)
    } catch (e: Exception) {
        Log.d(TAG, "Error fetching vehicleconfig", e)
        null
    }

    suspend fun saveReportTime(target: Target, reportTime: VehicleConfigReportTimeGte): VehicleConfig? = try {
        dataSource.saveReportTime(
            target.idTarget,
            reportTime.type,
            reportTime.ignOnDirection,
            reportTime.ignOn140Time,
            reportTime.ignOn140Distance,
            reportTime.ignOn4170Time,
            reportTime.ignOn4170Distance,
            reportTime.ignOn710Time,
            reportTime.ignOn710Distance,
            reportTime.ignOffTimeBetweenReports,
            reportTime.timeIgnOff,
            reportTime.timeIgnOn,
        )
    } catch (e: Exception) {
        Log.d(TAG, "Error saving GTE Report Time", e)
        null
    }

    suspend fun saveSpeedLimit(target: Target, speedLimit: VehicleConfigSpeedLimitGte): VehicleConfig? = try {
        dataSource.saveSpeedLimit(
            target.idTarget,
            speedLimit.enabled,
            speedLimit.speedLimit,
            speedLimit.timeInterval,
            speedLimit.activateBuzzer,
        )
    } catch (e: Exception) {
        Log.d(TAG, "Error saving GTE Speed Limit", e)
        null
    }

    suspend fun saveStops(target: Target, stops: VehicleConfigStopsGte): VehicleConfig? = try {
        dataSource.saveStops(target.idTarget, stops.enabled, stops.time, stops.activateBuzzer)
    } catch (e: Exception) {
        Log.d(TAG, "Error saving GTE Stops", e)
        null
    }

    /** Saves the identification (label) of the vehicle; false when the server refused it. */
    suspend fun saveLabel(target: Target, identification: String): Boolean = try {
        dataSource.saveIdentification(target.idTarget, identification).close()
        true
    } catch (e: Exception) {
        Log.d(TAG, "Error saving Identification", e)
        false
    }

    /**
     * The parameters the vehicle's configuration screen lists: the identification always, and the
     * three GTE parameters only for the protocols that support them, each with the status of its
     * stored configuration (6 when there is none).
     */
    suspend fun buildParams(target: Target): List<VehicleConfigParam> {
        val params = mutableListOf(VehicleConfigParam(1L, "Identifica\u00e7\u00e3o", 2131951859, false, -1))
        val vehicleConfig = fetchVehicleConfig(target.idTarget)
        if (target.idProtocol in listOf(40, 41, 42, 43, 44, 45)) {
            val data = vehicleConfig?.data
            params.add(VehicleConfigParam(2L, "Dist\u00e2ncia e Tempo de Reporte", 2131952073, true, data?.distanceTime?.status ?: 6))
            params.add(VehicleConfigParam(3L, "Limite de Velocidade", 2131952111, true, data?.speedLimit?.status ?: 6))
            params.add(VehicleConfigParam(4L, "Parada Excessiva", 2131951816, true, data?.stops?.status ?: 6))
        }
        return params
    }

    /** buildParams taking the caller's continuation, as the shared coroutine (kind 24) calls it. */
    fun getParamsForTarget(target: Target, continuation: Continuation<in List<VehicleConfigParam>>): Any? =
        suspend { buildParams(target) }.startCoroutineUninterceptedOrReturn(continuation)

    private companion object {
        const val TAG = "VehicleConfigRepository"
    }
}
