package unnamed;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import py.com.globalsat.mobiletracking.ui.alertsmaintenance.KmAlertsViewModel;

/**
 * The exception handler of a km alert's save (case 1) or reset (case 2): the screen stops loading
 * and shows the save error.
 */
public final class AlertsExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final KmAlertsViewModel viewModel;
    public final int caseId;

    public AlertsExceptionHandler(KmAlertsViewModel viewModel, int caseId) {
        super(CoroutineExceptionHandler.Key);
        this.viewModel = viewModel;
        this.caseId = caseId;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        AppLog.logger.logError(exception, "Error saving the km alert");
        KmAlertsState state = (KmAlertsState) viewModel.state.getValue();
        viewModel.state.setValue(new KmAlertsState(false, MaintenanceErrors.saveError, state.kmAlerts, false, false));
    }
}
