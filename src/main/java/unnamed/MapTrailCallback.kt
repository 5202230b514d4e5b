package unnamed

import java.util.Locale
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.map.MapViewModel

/**
 * MapViewModel.refreshMap's job: the trail of the selected vehicle (today's positions) into
 * trailState. A failure leaves the previous trail and is only logged.
 */
class MapTrailCallback(
    private val viewModel: MapViewModel,
    completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = viewModel.selection.target ?: return
        try {
            viewModel.trailState.value = viewModel.tripService.fetchTrips(target.idTarget, Locale.getDefault().language)
        } catch (error: Exception) {
            AppLog.logError(error, "Error loading the trail")
        }
    }
}
