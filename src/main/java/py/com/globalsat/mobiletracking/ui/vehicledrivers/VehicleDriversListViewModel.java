/*
 * Loads and exposes the list of drivers for a vehicle. Every load, whether through loadDrivers,
 * refresh or reload, launches a new coroutine in the ViewModel's scope with a block that is given
 * this ViewModel, so the block can use its public fields. driversState and state are the same
 * object, and driversLiveData wraps it for observers.
 */
package py.com.globalsat.mobiletracking.ui.vehicledrivers;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import unnamed.CoroutineBuilders;
import unnamed.DriversStates;
import unnamed.LoadDriversBlock;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;
import unnamed.VehicleConfigRepository;
import unnamed.VehicleDriverRepository;

public final class VehicleDriversListViewModel extends ViewModel {

    public final VehicleConfigRepository configRepository;
    public final TargetsStorage targetsStorage;
    public final MutableState driversState = StateFlowFactory.create(DriversStates.INITIAL);
    public final ReadOnlyStateFlow driversLiveData = new ReadOnlyStateFlow(28, driversState);
    public final VehicleDriverRepository driverRepository;
    /** driversState under the name the screen and the shared coroutine (kind 26) use. */
    public final MutableState state = driversState;

    public VehicleDriversListViewModel(VehicleConfigRepository configRepository, TargetsStorage targetsStorage, VehicleDriverRepository driverRepository) {
        super();
        this.configRepository = configRepository;
        this.targetsStorage = targetsStorage;
        this.driverRepository = driverRepository;
    }

    /**
     * Does not cancel an earlier load, so calls made in quick succession can run at the same time.
     * Each load ends when the ViewModel is cleared.
     */
    public final void loadDrivers() {
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, new LoadDriversBlock(this, null), 3);
    }

    /** The screen's names for loadDrivers: on resume and from the menu, and after a change. */
    public final void refresh() {
        loadDrivers();
    }

    /**
     * Same as refresh: both only forward to loadDrivers.
     */
    public final void reload() {
        loadDrivers();
    }
}
