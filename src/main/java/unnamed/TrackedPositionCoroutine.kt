package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Run once the alert's map shows (kind 0): the alert is marked viewed on the server. */
class TrackedPositionCoroutine(
    private val repository: TargetRepository,
    private val idTrackedPosition: Long,
    completion: Continuation<Unit>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.languageRepository.markViewed(idTrackedPosition)
    }
}
