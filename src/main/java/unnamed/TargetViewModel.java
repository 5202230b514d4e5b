/*
 * Keeps the target screen's state in a MutableState and exposes it read-only as uiState.
 * Submitting a target first switches the state to loading, then launches a SuspendContinuation in
 * viewModelScope to do the work, so observers see the loading state before any result.
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import py.com.globalsat.mobiletracking.domain.entity.Target;

public final class TargetViewModel extends ViewModel {
    public final VehicleConfigRepository repository;
    public final TargetsStorage targetsStorage;
    public final MutableState state;
    public final ReadOnlyStateFlow uiState;

    public TargetViewModel(VehicleConfigRepository repository, TargetsStorage targetsStorage) {
        // Only targetsStorage is checked. repository is stored as given.
        NullChecks.checkNotNullParameter(targetsStorage, "targetsStorage");
        this.repository = repository;
        this.targetsStorage = targetsStorage;
        this.state = StateFlowFactory.create(new TargetUiState(false, null, 7));
        this.uiState = new ReadOnlyStateFlow(this.state);
    }

    public final void submitTarget(Target target) {
        NullChecks.checkNotNullParameter(target, "target");
        TargetUiState newState = new TargetUiState(true, null, 6);
        MutableState stateFlow = this.state;
        stateFlow.getClass();
        // The state is updated before the launch, so the loading state is already visible when the
        // coroutine starts.
        stateFlow.updateState(null, newState);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, new SuspendContinuation(this, target, null, 24), 3);
    }

    /** The screen's name for submitTarget: the parameters of the target are loaded again. */
    public final void loadConfig(Target target) {
        submitTarget(target);
    }
}
