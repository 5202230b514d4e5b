package unnamed

import py.com.globalsat.mobiletracking.domain.entity.KmAlert
import py.com.globalsat.mobiletracking.domain.entity.Target

/** Loads and saves the km-based maintenance alerts (oil, tire, revision, distance) of a target. */
class KmAlertsRepository(private val api: KmAlertsApi) {

    /** The stored alerts of the target, with a default alert added for every missing type. */
    suspend fun loadAlerts(target: Target, currentKm: Long): List<KmAlert> {
        val source = object : KmAlertDataSource {
            override suspend fun getAlerts(currentKm: Long): List<KmAlert>? = api.getKmAlerts(target.idTarget)
        }
        return KmAlertGenerator(source).alertsWithDefaults(currentKm)
    }

    suspend fun saveAlert(target: Target, alert: KmAlert): KmAlert =
        api.saveKmAlert(target.idTarget, alert.alertType, alert.kmLimit, alert.zeroed)
}
