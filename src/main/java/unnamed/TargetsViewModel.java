package unnamed;

import androidx.lifecycle.ViewModel;

public final class TargetsViewModel extends ViewModel {
    public final MultiWrapper repository;
    public final DataHolder dataSource;
    public final MutableState targetsState;
    public final ReadOnlyStateFlow targetsStore;
    public final TargetsStorage targetsStorage;

    /**
     * The names cross over: targetRepository is stored as repository, and repository as
     * dataSource. Only targetsStorage is null-checked.
     */
    public TargetsViewModel(TargetsStorage targetsStorage, MultiWrapper targetRepository, DataHolder repository) {
        NullChecks.checkParameterIsNotNull(targetsStorage, "targetsStorage");
        super();
        this.targetsStorage = targetsStorage;
        this.repository = targetRepository;
        this.dataSource = repository;
        this.targetsState = KotlinUtils.stateFlowOf(TargetsInitial.INSTANCE);
        // The read-only view of targetsState, which starts at TargetsInitial.
        this.targetsStore = new ReadOnlyStateFlow(this.targetsState);
    }
}
