/*
 * ViewModel that holds the targets state: a MutableState starting at TargetsInitial.INSTANCE,
 * exposed read-only through targetsStore. state and targetsState point to the same object, as do
 * repository and driverRepository, so a change made through either name shows under the other.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class TargetsViewModel extends ViewModel {
    public final VehicleDriverRepository repository;
    public final VehicleConfigRepository dataSource;
    public final MutableState targetsState;
    public final ReadOnlyStateFlow targetsStore;
    public final TargetsStorage targetsStorage;
    // The state and the driver repository under the names the shared coroutine (kind 25) uses.
    public final MutableState state;
    public final VehicleDriverRepository driverRepository;

    public TargetsViewModel(TargetsStorage targetsStorage, VehicleDriverRepository targetRepository, VehicleConfigRepository repository) {
        // Only targetsStorage is null-checked; both repositories are stored as given, even when
        // null.
        NullChecks.checkParameterIsNotNull(targetsStorage, "targetsStorage");
        this.targetsStorage = targetsStorage;
        this.repository = targetRepository;
        this.dataSource = repository;
        this.targetsState = new MutableState(TargetsInitial.INSTANCE);
        this.targetsStore = new ReadOnlyStateFlow(this.targetsState);
        this.state = this.targetsState;
        this.driverRepository = targetRepository;
    }
}
