package unnamed

import androidx.lifecycle.ViewModel

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import py.com.globalsat.mobiletracking.domain.entity.Target

class TargetRepository(
    private val languageRepository: LanguageRepository,
    private val tripService: TripService,
    val targetService: TargetService,
    private val targetSelector: TargetSelector,
) : ViewModel() {

    private val _holder = MutableStateFlow(EntityHolder())
    val holder = _holder.asStateFlow()

    suspend fun getTargets(language: String): List<Target> = targetService.fetchTargets(language)

    /**
     * A null result means either no match or a failed fetch. Only Exception is caught, so Error
     * subtypes propagate.
     */
    suspend fun findTarget(id: Long): Target? {
        return try {
            // Every lookup fetches the full list again.
            val targets = targetService.fetchTargets(Locale.getDefault().language)
            targets.find { it.idTarget == id }
        } catch (error: Exception) {
            null
        }
    }
}
