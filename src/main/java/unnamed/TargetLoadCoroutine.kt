package unnamed

import java.util.Locale

internal suspend fun TargetViewModel.loadTarget(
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
