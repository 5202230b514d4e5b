package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.ui.commandform.CommandFormViewModel;

/**
 * The exception handler of the command form's launches (kind 0 the send, 1 the load of the
 * commands): the form shows the failure.
 */
public final class CommandFormCallback extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CommandFormViewModel viewModel;
    public final int kind;

    public CommandFormCallback(CommandFormViewModel viewModel, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        AppLog.tree.error(exception, "Command form");
        int messageId = kind == 0 ? R.string.command_send_error : R.string.commands_load_error;
        viewModel.commandTypesState.setValue(new CommandFormError(messageId));
    }
}
