package py.com.globalsat.mobiletracking.ui.sharelocation;

import androidx.lifecycle.ViewModel;

import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.ShareLocationRepository;
import unnamed.ShareStates;
import unnamed.SharedTargetsStates;
import unnamed.StateFlowFactory;
import unnamed.TargetsStorage;

public final class ShareLocationViewModel extends ViewModel {

    public final TargetsStorage targetsStorage;
    public final ShareLocationRepository repository;
    public final MutableState shareState = StateFlowFactory.create(ShareStates.INITIAL);
    public final ReadOnlyStateFlow shareLiveData;
    /** The selected vehicle's store as the links list reads it. */
    public final TargetsStorage appState;
    /** The shared links list (ShareLinksState). */
    public final MutableState linksState = StateFlowFactory.create(SharedTargetsStates.INITIAL);

    /** The links state, as the link delete block (SubmitViewModel) names it. */
    public MutableState getState() {
        return linksState;
    }

    public ShareLocationViewModel(ShareLocationRepository repository, TargetsStorage targetsStorage) {
        super();
        this.targetsStorage = targetsStorage;
        this.repository = repository;
        this.appState = targetsStorage;
        // Assigned here rather than at the field. shareState is already set, because field
        // initializers run before the rest of the constructor body.
        this.shareLiveData = new ReadOnlyStateFlow(28, shareState);
    }
}
