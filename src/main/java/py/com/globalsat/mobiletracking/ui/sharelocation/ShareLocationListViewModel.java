/*
 * Holds the repository, the target store and the shared targets list for the share-location list
 * screen. sharedTargetsState starts at its initial value and callers write it.
 * sharedTargetsLiveData wraps it so observers can read it but not write it.
 */
package py.com.globalsat.mobiletracking.ui.sharelocation;

import androidx.lifecycle.ViewModel;

import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.ShareLocationRepository;
import unnamed.SharedTargetsStates;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;

public final class ShareLocationListViewModel extends ViewModel {

    public final ShareLocationRepository repository;
    public final TargetsStorage targetsStorage;
    public final MutableState sharedTargetsState = StateFlowFactory.create(SharedTargetsStates.INITIAL);
    public final ReadOnlyStateFlow sharedTargetsLiveData = new ReadOnlyStateFlow(28, sharedTargetsState);

    public ShareLocationListViewModel(ShareLocationRepository repository, TargetsStorage targetsStorage) {
        this.repository = repository;
        this.targetsStorage = targetsStorage;
    }
}
