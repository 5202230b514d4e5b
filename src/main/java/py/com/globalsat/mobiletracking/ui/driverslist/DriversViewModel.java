/*
 * Holds the drivers storage and one state for the drivers list, seeded with DriversInitializer,
 * with driversLiveData built from it. Nothing in this class loads or changes the state, so it
 * keeps its initial value until other code writes to driversState.
 */
package py.com.globalsat.mobiletracking.ui.driverslist;

import androidx.lifecycle.ViewModel;

import unnamed.DriversInitializer;
import unnamed.DriversStorage;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.StateFlowFactory;

public final class DriversViewModel extends ViewModel {
    public final DriversStorage driversStorage;

    public final MutableState driversState;
    public final ReadOnlyStateFlow driversLiveData;

    public DriversViewModel(DriversStorage driversStorage) {
        super();
        this.driversStorage = driversStorage;

        driversState = StateFlowFactory.create(DriversInitializer.INSTANCE);
        this.driversLiveData = new ReadOnlyStateFlow(28, driversState);
    }
}
