/*
 * Three view-model extensions send a create, update or delete request for the selected target of a
 * vehicle, each moving state from LOADING to the matching result, or to ERROR on failure.
 */
package unnamed

import py.com.globalsat.mobiletracking.domain.entity.Target

suspend fun TargetRequestViewModel.target_requestCoroutine(vehicleId: Int) {
    state.value = RequestState.LOADING
    try {
        // With no target selected, !! throws NullPointerException, which the catch turns into
        // ERROR before any request is sent.
        val target: Target = targetState.target!!
        repository.api.create(vehicleId, target.idTarget)
        state.value = RequestState.CREATED
    }catch (e: Exception) {
        state.value = RequestState.ERROR
    }
}
suspend fun TargetRequestViewModel.target_res3Coroutine(vehicleId: Int) {
    state.value = RequestState.LOADING
    try {
        val target: Target = targetState.target!!
        repository.api.update(vehicleId, target.idTarget)
        state.value = RequestState.UPDATED
    }catch (e: Exception) {
        state.value = RequestState.ERROR
    }
}
suspend fun TargetRequestViewModel.target_res4Coroutine(vehicleId: Int) {
    state.value = RequestState.LOADING
    try {
        val target: Target = targetState.target!!
        repository.api.delete(vehicleId, target.idTarget)
        state.value = RequestState.DELETED
    }catch (e: Exception) {
        state.value = RequestState.ERROR
    }
}
