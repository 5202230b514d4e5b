package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.map.MapViewModel
import py.com.globalsat.mobiletracking.ui.vehicleslist.MessagesViewModel

/**
 * Marks a user message viewed on the server (its views count grows, so a show-once message is not
 * shown again): kind 3 through the map's view model, 4 through the vehicle list's. A failure is
 * only logged.
 */
class MessageTask(
    private val viewModel: Any,
    private val idUserMsg: Long,
    continuation: Continuation<Unit>?,
    private val kind: Int
) : ScreenBlock() {

    override suspend fun run(scope: CoroutineScope) {
        val repository = if (kind == 3) (viewModel as MapViewModel).messagesRepository
        else (viewModel as MessagesViewModel).messagesRepository
        try {
            repository.markViewed(idUserMsg)
        } catch (error: Exception) {
            AppLog.logError(error, "Error marking message viewed")
        }
    }
}
