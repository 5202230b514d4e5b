package unnamed

import java.util.Locale

internal suspend fun TargetRepository.loadTarget(
  targetId: Long,
  departure: String
) {
  val stateFlow = _stateFlow
  val target = findTarget(targetId)
  // For an unknown id only the loading flag clears, and the previous history, target and targets
  // stay in place.
  if (target == null) {
    stateFlow.value = stateFlow.value.copy(
      isLoading = false
    )
    return
  }
  val history = targetService.history(targetId)
  val language = Locale.getDefault().language
  val targets = tripService.read(targetId, language, departure)

  stateFlow.value = stateFlow.value.copy(
    isLoading = false,
    history = history,
    target = target,
    targets = targets
  )
}

/** The recent trip's load as the alert screen launches it: loadTarget for the alert's vehicle, up to the alert's GPS time. */
class TargetLoadCoroutine(
  private val repository: TargetRepository,
  private val targetId: Long,
  private val departure: String,
  completion: kotlin.coroutines.Continuation<Unit>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
  override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = repository.loadTarget(targetId, departure)
}
