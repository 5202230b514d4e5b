/*
 * Holds target services in a ViewModel and exposes one mutable state in two ways: as a read-only
 * flow, and through an unchecked cast as a RecentTripState flow for other updaters. findTarget
 * fetches all targets in the device language and picks one by id.
 */
package unnamed

import androidx.lifecycle.ViewModel

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import py.com.globalsat.mobiletracking.domain.entity.Target

class TargetRepository(
    val languageRepository: LanguageRepository,
    val tripService: TripService,
    val targetService: TargetService,
    private val targetSelector: TargetSelector,
) : ViewModel() {

    @JvmField val _state = MutableState(EntityHolder())
    val holder = _state.asStateFlow()

    /** The state typed, as TargetLoadCoroutine and TrackedTripSource update it. */
    @Suppress("UNCHECKED_CAST")
    val _stateFlow get() = _state as MutableStateFlow<RecentTripState>

    suspend fun getTargets(language: String): List<Target> = targetService.fetchTargets(language)

    suspend fun findTarget(id: Long): Target? {
        return try {
            val targets = targetService.fetchTargets(Locale.getDefault().language)
            targets.find { it.idTarget == id }
        } catch (error: Exception) {
            null
        }
    }
}
