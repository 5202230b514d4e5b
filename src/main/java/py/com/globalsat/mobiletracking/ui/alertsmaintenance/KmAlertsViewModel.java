/*
 * Keeps the KmAlerts screen state in a MutableState and exposes it read-only as alerts. refresh
 * publishes a copy of the current state with the flag arguments true and false. It then launches
 * LoadKmAlertsBlock in the view model scope on the IO dispatcher, with a KmAlertsErrorHandler in
 * the context.
 */
package py.com.globalsat.mobiletracking.ui.alertsmaintenance;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import unnamed.CoroutineBuilders;
import unnamed.KmAlertsErrorHandler;
import unnamed.KmAlertsRepository;
import unnamed.KmAlertsState;
import unnamed.LoadKmAlertsBlock;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;

public final class KmAlertsViewModel extends ViewModel {
    public final ReadOnlyStateFlow alerts;
    public final KmAlertsRepository repository;
    public final MutableState state;
    public final TargetsStorage targetsStorage;

    public KmAlertsViewModel(KmAlertsRepository repository, TargetsStorage targetsStorage) {
        super();
        this.repository = repository;
        this.targetsStorage = targetsStorage;
        MutableState mutableState = StateFlowFactory.create(new KmAlertsState(null, null, 31));
        this.state = mutableState;
        this.alerts = new ReadOnlyStateFlow(28, mutableState);
    }

    public final void refresh() {
        MutableState mutableState = this.state;
        // The state update happens synchronously before the launch, so collectors see it before
        // the block has run at all.
        mutableState.setValue(KmAlertsState.copy((KmAlertsState) mutableState.getValue(), true, false, 28));
        KmAlertsErrorHandler handler = new KmAlertsErrorHandler(this, 0);
        CoroutineScope scope = ViewModelKt.getViewModelScope(this);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // getClass() only triggers a NullPointerException if the dispatcher is null.
        dispatcher.getClass();
        CoroutineBuilders.launch(scope, dispatcher.plus(handler), new LoadKmAlertsBlock(this, null), 2);
    }
}
