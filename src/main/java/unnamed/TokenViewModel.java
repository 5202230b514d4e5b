package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * A view model that registers this device's push token on the server and then keeps it
 * (SuspendContinuation case 15): the main screen's.
 */
public abstract class TokenViewModel extends ViewModel {
    public final TokenApi tokenRepository;
    public final SessionStore preferences;

    protected TokenViewModel(TokenApi tokenRepository, SessionStore preferences) {
        this.tokenRepository = tokenRepository;
        this.preferences = preferences;
    }
}
