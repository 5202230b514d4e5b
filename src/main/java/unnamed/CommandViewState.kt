/*
 * Defines the command detail's three states and the block that loads one queued command.
 * LoadCommandAction suspends on the command storage's lookup by id. Once the lookup returns, it
 * writes Loaded with the command into commandState; if the lookup throws, that write is skipped.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.domain.entity.CommandQueue
import py.com.globalsat.mobiletracking.ui.commandview.CommandViewViewModel

/** The command detail screen's states (UiStateCollector case 7). */
sealed class CommandViewState {
    object Loading : CommandViewState()
    class Loaded(@JvmField val command: CommandQueue) : CommandViewState()
    object Failed : CommandViewState()
}

/** Loads one queued command by its id into the detail screen's state. */
class LoadCommandAction(
    private val viewModel: CommandViewViewModel,
    private val id: Long,
    completion: Continuation<*>?
) : ScreenBlock() {
    override suspend fun run(scope: CoroutineScope) {
        // Passes the block's continuation to the storage's suspend lookup. The command comes back
        // either at once or when the storage resumes the continuation.
        val command = suspendCoroutineUninterceptedOrReturn<CommandQueue> {
            viewModel.commandsStorage.getCommand(id, it)
        }
        viewModel.commandState.value = CommandViewState.Loaded(command)
    }
}
