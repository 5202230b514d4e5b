package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import py.com.globalsat.mobiletracking.domain.entity.CommandDefinition
import py.com.globalsat.mobiletracking.domain.entity.CommandQueue
import py.com.globalsat.mobiletracking.ui.commandform.CommandFormViewModel

/**
 * The command form's state (the view model's commandTypesState): nothing loaded yet, the commands
 * the vehicle accepts, a send under way, the queued command once sent, or a failure (the message's
 * string resource).
 */
sealed class CommandTypesState

object CommandTypesInitializer : CommandTypesState()

class CommandTypesLoaded(@JvmField val commands: List<CommandDefinition>) : CommandTypesState()

object CommandFormState : CommandTypesState()

class CommandSent(@JvmField val command: CommandQueue) : CommandTypesState()

class CommandFormError(@JvmField val messageId: Int) : CommandTypesState()

/** The first value of the form's targets state, which the form never changes. */
object TargetsInitializer

/**
 * The command form's work for the vehicle idTarget: kind 0 queues the command chosen in the view
 * model, kind 1 loads the commands the vehicle accepts.
 */
class SendCommandAction(
    private val viewModel: CommandFormViewModel,
    private val idTarget: Long,
    completion: Continuation<*>?,
    private val kind: Int
) : ScreenBlock() {
    constructor(viewModel: CommandFormViewModel, idTarget: Long, completion: Continuation<*>?) :
        this(viewModel, idTarget, completion, 0)

    override suspend fun run(scope: CoroutineScope) {
        if (kind == 0) {
            val commandId = viewModel.command!!.idCommand
            viewModel.commandTypesState.value = CommandSent(viewModel.commandSender.sendCommand(idTarget, commandId))
        } else {
            val commands = suspendCoroutineUninterceptedOrReturn<List<CommandDefinition>> {
                viewModel.commandsStorage.getCommandDefinitions(idTarget, it)
            }
            viewModel.commandTypesState.value = CommandTypesLoaded(commands)
        }
    }
}
