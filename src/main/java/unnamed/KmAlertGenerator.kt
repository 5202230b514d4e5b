/*
 * Builds the km alert list for an odometer reading: stored alerts come from the data source, and
 * the companion's createAlert adds a fresh alert for each of the oil, tire, revision and distance
 * types not already stored.
 */
package unnamed

import py.com.globalsat.mobiletracking.domain.entity.KmAlert
import py.com.globalsat.mobiletracking.domain.entity.KmAlertType
import py.com.globalsat.mobiletracking.domain.entity.KmAlertZeroed
import py.com.globalsat.mobiletracking.domain.entity.SendStatus

class KmAlertGenerator(private val dataSource: KmAlertDataSource) {

    // Returns the stored alerts, adding a default alert for every type that is missing.
    suspend fun alertsWithDefaults(currentKm: Long): List<KmAlert> {
        // A null result yields all four defaults in the order oil, revision, tire, distance, while
        // an empty list goes through the checks below and gets the same four in the order oil,
        // tire, revision, distance.
        val all = dataSource.getAlerts(currentKm) ?: return arrayOf(
            createAlert(currentKm, KmAlertType.OIL.value),
            createAlert(currentKm, KmAlertType.REVISION.value),
            createAlert(currentKm, KmAlertType.TIRE.value),
            createAlert(currentKm, KmAlertType.DISTANCE.value)
        ).asList()

        val mutableTarget = arrayListOf<KmAlert>()
        mutableTarget.addAll(all)

        try {
            // first throws NoSuchElementException when no stored alert maps to this type, and only
            // then is a default appended; stored duplicates of a type are kept as they are.
            all.first {
                KmAlertType.Companion(null).fromInt(it.alertType) == KmAlertType.OIL
            }
        } catch (e: NoSuchElementException) {
            mutableTarget.add(createAlert(currentKm, KmAlertType.OIL.value))
        }

        try {
            all.first {
                KmAlertType.Companion(null).fromInt(it.alertType) == KmAlertType.TIRE
            }
        } catch (e: NoSuchElementException) {
            mutableTarget.add(createAlert(currentKm, KmAlertType.TIRE.value))
        }

        try {
            all.first {
                KmAlertType.Companion(null).fromInt(it.alertType) == KmAlertType.REVISION
            }
        } catch (e: NoSuchElementException) {
            mutableTarget.add(createAlert(currentKm, KmAlertType.REVISION.value))
        }

        try {
            all.first {
                KmAlertType.Companion(null).fromInt(it.alertType) == KmAlertType.DISTANCE
            }
        } catch (e: NoSuchElementException) {
            mutableTarget.add(createAlert(currentKm, KmAlertType.DISTANCE.value))
        }

        return mutableTarget.toList()
    }

    companion object {
        /**
         * Each default carries the given reading and type, zero in the first and fourth fields,
         * the not-embedded send status and the not-zeroed flag.
         */
        fun createAlert(currentKm: Long, alertType: Int): KmAlert {
            return KmAlert(
                0,
                currentKm,
                alertType,
                0,
                SendStatus.NOT_EMBEDDED.value,
                KmAlertZeroed.NO.value
            )
        }
    }
}
