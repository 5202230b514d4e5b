package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.ui.alert.AlertRecentTripActivity
import py.com.globalsat.mobiletracking.ui.commandslist.CommandsListActivity
import py.com.globalsat.mobiletracking.ui.commandview.CommandViewActivity
import py.com.globalsat.mobiletracking.ui.commandview.CommandViewViewModel
import py.com.globalsat.mobiletracking.ui.login.LoginViewModel

/**
 * The block that several screens launch, one case each: 0 the recent-trip screen's state, 1 the
 * command view's, 2 the commands list's (each collected into UiStateCollector for its screen), 7
 * the login screen's start, 10 the vehicle list's refresh and 11 the driver form's load. owner is
 * the screen or view model that launched it.
 */
class ActionCoroutine(
    private val owner: Any?,
    continuation: Continuation<Unit>?,
    private val caseId: Int
) : ScreenBlock() {

    override suspend fun run(scope: CoroutineScope) {
        when (caseId) {
            0 -> {
                val activity = owner as AlertRecentTripActivity
                (activity.viewModel.value as TargetRepository).holder.collect(UiStateCollector(0, activity))
            }
            1 -> {
                val activity = owner as CommandViewActivity
                (activity.`viewModel$delegate`.value as CommandViewViewModel).commandLiveData
                    .collect(UiStateCollector(7, activity))
            }
            2 -> {
                val activity = owner as CommandsListActivity
                activity.viewModel.commandsLiveData.collect(UiStateCollector(8, activity))
            }
            7 -> (owner as LoginViewModel).prefill()
            10 -> (owner as RefreshViewModel).refresh()
            else -> (owner as TargetsViewModel).load()
        }
    }
}
