/*
 * Coroutine exception handler for the command detail load. A launch that carries it sends an
 * uncaught failure here. The failure is logged and the view model's commandState is set to Failed.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import py.com.globalsat.mobiletracking.ui.commandview.CommandViewViewModel;

/** The exception handler of the command detail's load: the screen shows the Failed state. */
public final class CommandViewCallback extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final CommandViewViewModel viewModel;

    public CommandViewCallback(CommandViewViewModel viewModel) {
        // Registering under this key is what lets the coroutine context find the element as its
        // exception handler.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        AppLog.tree.error(exception, "Command detail");
        // Failed is a singleton, so repeated failures set the same object each time.
        viewModel.commandState.setValue(CommandViewState.Failed.INSTANCE);
    }
}
