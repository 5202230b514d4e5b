/*
 * Keeps the share-location repository for the detail screen and holds no state and starts no work.
 */
package py.com.globalsat.mobiletracking.ui.sharelocation;

import androidx.lifecycle.ViewModel;

import unnamed.ShareLocationRepository;

public final class ShareLocationDetailViewModel extends ViewModel {

    public final ShareLocationRepository repository;

    public ShareLocationDetailViewModel(ShareLocationRepository repository) {
        this.repository = repository;
    }
}
