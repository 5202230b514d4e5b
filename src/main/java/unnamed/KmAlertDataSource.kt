package unnamed

import py.com.globalsat.mobiletracking.domain.entity.KmAlert

/** The km (maintenance) alerts stored for one vehicle; null when the server has none. */
interface KmAlertDataSource {
    suspend fun getAlerts(currentKm: Long): List<KmAlert>?
}
