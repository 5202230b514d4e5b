/*
 * Keeps the alert list screen's state in a MutableState and exposes the same object through the
 * read-only alerts flow. loadAlerts and deleteAlert each publish AlertListState.copy of the
 * current value on the caller's thread before they launch work. That work is a coroutine in the
 * view model's scope on the IO dispatcher, with an AlertsErrorHandler added to its context.
 * handleError replaces the state wholesale instead of copying it.
 */
package py.com.globalsat.mobiletracking.ui.alertslist;

import android.content.SharedPreferences;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import py.com.globalsat.mobiletracking.domain.entity.Target;

import unnamed.AlertsErrorHandler;
import unnamed.AlertListState;
import unnamed.AlertsRepository;
import unnamed.AlertsStorage;
import unnamed.AppLog;
import unnamed.CoroutineBuilders;
import unnamed.DeleteAlertBlock;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;
import unnamed.TrackingCoroutine;

public final class AlertsListViewModel extends ViewModel {
    public final AlertsStorage alertsStorage;
    public final ReadOnlyStateFlow alerts;
    public final SharedPreferences defaultSharedPreferences;
    public final AlertsRepository repository;
    public final MutableState state;
    public final TargetsStorage targetsStorage;

    public AlertsListViewModel(AlertsRepository repository, AlertsStorage alertsStorage, TargetsStorage targetsStorage, SharedPreferences defaultSharedPreferences) {
        super();
        this.repository = repository;
        this.alertsStorage = alertsStorage;
        this.targetsStorage = targetsStorage;
        this.defaultSharedPreferences = defaultSharedPreferences;
        MutableState mutableState = StateFlowFactory.create(new AlertListState(15));
        this.state = mutableState;
        // alerts wraps this same MutableState, so every setValue on state is what collectors of
        // alerts receive.
        this.alerts = new ReadOnlyStateFlow(28, mutableState);
    }

    /**
     * Logs the throwable, then builds a fresh state rather than a copy: a false flag, the
     * throwable and two empty lists. Any alerts or events already shown are cleared along with it.
     */
    public static final void handleError(AlertsListViewModel alertsListViewModel, Throwable th) {
        AppLog.logger.error(th);
        alertsListViewModel.state.setValue(new AlertListState(false, th, EmptyList.INSTANCE, EmptyList.INSTANCE));
    }

    /**
     * Shows the loading state, then loads in the background the events of the target (of all
     * targets when it is null) and the user's alerts into the state (TrackingCoroutine case 0).
     */
    public final void loadAlerts(Target target) {
        MutableState mutableState = this.state;
        mutableState.setValue(AlertListState.copy((AlertListState) mutableState.getValue()));
        // The block captures this view model and the target, and the lambda hands it the scope and
        // continuation that launch supplies.
        TrackingCoroutine block = new TrackingCoroutine(0, null, this, target);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(new AlertsErrorHandler(this, 0)),
                (Function2) (scope, continuation) -> block.invokeCase(scope, (Continuation) continuation), 2);
    }

    public final void deleteAlert(Target target) {
        // A separate handler instance, built with argument 1 where loadAlerts uses 0, goes into
        // this coroutine's context next to the IO dispatcher.
        AlertsErrorHandler handler = new AlertsErrorHandler(this, 1);
        MutableState mutableState = this.state;
        mutableState.setValue(AlertListState.copy((AlertListState) mutableState.getValue()));
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // getClass() here only forces a NullPointerException if the dispatcher is null, before the
        // context is combined.
        dispatcher.getClass();
        CoroutineBuilders.launch(scope, dispatcher.plus(handler), new DeleteAlertBlock(this, target, null), 2);
    }
}
