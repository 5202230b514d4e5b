package py.com.globalsat.mobiletracking.ui.sharelocation;

import androidx.lifecycle.ViewModel;

import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.ShareLocationRepository;
import unnamed.ShareStates;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;

public final class ShareLocationViewModel extends ViewModel {

    public final TargetsStorage targetsStorage;
    public final ShareLocationRepository repository;
    public final MutableState shareState = StateFlowFactory.create(ShareStates.INITIAL);
    public final ReadOnlyStateFlow shareLiveData;

    public ShareLocationViewModel(ShareLocationRepository repository, TargetsStorage targetsStorage) {
        super();
        this.targetsStorage = targetsStorage;
        this.repository = repository;
        // Assigned here rather than at the field. shareState is already set, because field
        // initializers run before the rest of the constructor body.
        this.shareLiveData = new ReadOnlyStateFlow(28, shareState);
    }
}
