package py.com.globalsat.mobiletracking.ui.sharelocation;

import unnamed.BaseViewModel;
import unnamed.ShareLocationRepository;

/**
 * Only holds the share-location repository and keeps no observable state.
 */
public final class ShareLocationDetailViewModel extends BaseViewModel {

    public final ShareLocationRepository repository;

    public ShareLocationDetailViewModel(ShareLocationRepository repository) {
        this.repository = repository;
    }
}
