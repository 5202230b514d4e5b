package unnamed


/** The slot form's view model, as the shared coroutine (kind 25) names it. */
typealias AssignDriverViewModel = TargetsViewModel

/**
 * Loads the fleet's drivers for the slot form's dropdown (ActionCoroutine case 11): loading first,
 * then the drivers, or the error dialog.
 */
suspend fun TargetsViewModel.load() {
    targetsState.value = DriverFormStates.SHOW_FORM
    targetsState.value = try {
        DriverFormLoaded(repository.api.listDrivers())
    } catch (e: Exception) {
        AppLog.tree.error(e, "Drivers for the slot")
        ErrorDialog()
    }
}
