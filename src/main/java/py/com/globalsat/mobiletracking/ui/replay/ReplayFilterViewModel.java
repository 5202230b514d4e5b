/*
 * Exposes the replay filter's state and stores under the names the filter's code reads. It starts
 * filterState at FilterInitializer.INITIAL, builds filterLiveData from it, and does no loading
 * itself.
 */
package py.com.globalsat.mobiletracking.ui.replay;

import androidx.lifecycle.ViewModel;

import unnamed.FilterInitializer;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.ReplayFilterStorage;
import unnamed.ReplayStorage;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;
import unnamed.NullChecks;

public final class ReplayFilterViewModel extends ViewModel {
    public final ReplayFilterStorage replayFilterStorage;
    public final TargetsStorage targetsStorage;
    public final ReplayStorage replayStorage;

    public final MutableState filterState;
    public final ReadOnlyStateFlow filterLiveData;

    public ReplayFilterViewModel(ReplayFilterStorage replayFilterStorage, TargetsStorage targetsStorage, ReplayStorage replayStorage) {
        super();
        // The target and replay stores are null-checked; replayFilterStorage is stored as given.
        NullChecks.checkNotNullParameter(targetsStorage, "targetsStorage");
        NullChecks.checkNotNullParameter(replayStorage, "replayStorage");
        this.replayFilterStorage = replayFilterStorage;
        this.targetsStorage = targetsStorage;
        this.replayStorage = replayStorage;

        filterState = StateFlowFactory.create(FilterInitializer.INITIAL);
        this.filterLiveData = new ReadOnlyStateFlow(28, filterState);
    }

    // The replay filter's blocks read the state, the loaders and the stores under these names
    public final MutableState getState() {
        // Returns filterState itself, so writes through it reach the source of filterLiveData.
        return filterState;
    }

    public final ReplayFilterStorage getRepository() {
        return replayFilterStorage;
    }

    /**
     * Returns the same object as getRepository; the two getters are two names for one storage.
     */
    public final ReplayFilterStorage getUseCase() {
        return replayFilterStorage;
    }

    public final TargetsStorage getTargetStore() {
        return targetsStorage;
    }

    public final ReplayStorage getReplayHolder() {
        return replayStorage;
    }
}
