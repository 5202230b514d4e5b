package unnamed;

import py.com.globalsat.mobiletracking.domain.entity.User;

/** The logged-in user; its permits decide the send-command action and the reports menu item. */
public final class UserDataLoaded extends UserDataState {
    public final User user;

    public UserDataLoaded(User user) {
        this.user = user;
    }
}
