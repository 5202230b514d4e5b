/*
 * Looks up a target by id among those the repository returns for the default locale's language,
 * and holds trip state behind a read-only flow.
 */
package py.com.globalsat.mobiletracking.ui.alert

import androidx.lifecycle.ViewModel

import java.util.Locale

import py.com.globalsat.mobiletracking.domain.entity.Target

import unnamed.AlertSource
import unnamed.InitialTrips
import unnamed.Logger
import unnamed.Navigator
import unnamed.ReadOnlyStateFlow
import unnamed.StateFlowFactory as StateFactory
import unnamed.TargetRepository

class AlertRecentTripViewModel(
    val alertSource: AlertSource,
    val navigator: Navigator,

    val targetRepository: TargetRepository,
    val logger: Logger,
) : ViewModel() {

    val tripsState = StateFactory.create(InitialTrips(31))
    val tripsFlow = ReadOnlyStateFlow(28, tripsState)

    /**
     * Returns the first target whose idTarget equals id; returns null when none matches or when
     * fetching or iterating throws.
     */
    suspend fun findTarget(id: Long): Target? {
        try {
            // Only the language code, such as "en", goes to the repository.
            val lang = Locale.getDefault().language
            val targets = targetRepository.getTargets(lang)
            try {
                for (target in targets) {
                    if (target.idTarget == id) {
                        return target
                    }
                }
            } catch (ex: Exception) {
            }
            return null
        } catch (ex: Exception) {
            return null
        }
    }

}
