/*
 * Holds the drivers storage and the driver form's state, which is seeded with
 * DriverFormInitializer and has driverLiveData built from it.
 */
package py.com.globalsat.mobiletracking.ui.driverform;

import androidx.lifecycle.ViewModel;

import unnamed.DriverFormInitializer;
import unnamed.DriversStorage;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;

public final class DriverFormViewModel extends ViewModel {
    public final DriversStorage driversStorage;

    public final MutableState driverState;
    public final ReadOnlyStateFlow driverLiveData;

    public DriverFormViewModel(DriversStorage driversStorage) {
        super();
        this.driversStorage = driversStorage;

        driverState = StateFlowFactory.create(DriverFormInitializer.INSTANCE);
        this.driverLiveData = new ReadOnlyStateFlow(28, driverState);
    }

    /** driverState, as the form's collector reads it. */
    public final MutableState getState() {
        // Returns the same object as driverState, not a copy, so a value set through either name
        // is seen by collectors of both.
        return driverState;
    }
}
