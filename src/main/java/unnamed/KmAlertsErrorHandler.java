/*
 * Handles an exception that escapes the km alerts' load coroutine. It logs the exception through
 * AppLog and replaces the view model's state with one that carries MaintenanceErrors.loadError but
 * keeps the alerts the state already held.
 */
package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import py.com.globalsat.mobiletracking.ui.alertsmaintenance.KmAlertsViewModel;

/** The exception handler of the km alerts' load (kind 0): the screen stops loading and shows the load error. */
public final class KmAlertsErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final KmAlertsViewModel viewModel;
    public final int kind;

    public KmAlertsErrorHandler(KmAlertsViewModel viewModel, int kind) {
        // Registering under CoroutineExceptionHandler.Key is what lets the coroutine machinery
        // find this element in a context.
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        AppLog.logger.logError(exception, "Error loading the km alerts");
        // Assumes the state already holds a value; a null here would fail when kmAlerts is read on
        // the next line.
        KmAlertsState state = (KmAlertsState) viewModel.state.getValue();
        viewModel.state.setValue(new KmAlertsState(false, MaintenanceErrors.loadError, state.kmAlerts, false, false));
    }
}
