package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import py.com.globalsat.mobiletracking.ui.commandslist.CommandsListViewModel;

/**
 * The exception handler of the command queue's launches (kind 1 the load, 0 the delete of a queued
 * command): the failure is logged and the queue shows the Failed state.
 */
public final class CommandsListCallback extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CommandsListViewModel viewModel;
    public final int kind;

    public CommandsListCallback(CommandsListViewModel viewModel, int kind) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        AppLog.tree.error(exception, "Commands of the vehicle");
        viewModel.commandsState.setValue(CommandsListState.Failed.INSTANCE);
    }
}
