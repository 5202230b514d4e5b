package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListViewModel;

/**
 * The exception handler of the alerts list's launches (case 0 the load, 1 the delete): the failure
 * is logged and the list state replaced by an error state (AlertsListViewModel.handleError).
 */
public final class AlertsErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final AlertsListViewModel viewModel;
    public final int caseId;

    public AlertsErrorHandler(AlertsListViewModel viewModel, int caseId) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
        this.caseId = caseId;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        AlertsListViewModel.handleError(viewModel, exception);
    }
}
