/*
 * Backs the main screen on top of TokenViewModel, which receives the token API and the session
 * store. loadSession runs a LoadSessionAction on the IO dispatcher in the view model's scope.
 * updateFirebaseToken hands the token to a SuspendContinuation of case 15. Both get this view
 * model, so they reach the user storage, events repository and preferences kept here.
 */
package py.com.globalsat.mobiletracking.ui.main;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.Dispatchers;

import unnamed.EventsRepository;
import unnamed.LoadSessionAction;
import unnamed.MainSessionCallback;
import unnamed.MutableState;
import unnamed.ReadOnlyStateFlow;
import unnamed.SessionStore;
import unnamed.StateFlowFactory;
import unnamed.NullChecks;
import unnamed.SuspendContinuation;
import unnamed.TokenApi;
import unnamed.TokenViewModel;
import unnamed.UserPreferences;
import unnamed.UserStorage;
import unnamed.CoroutineBuilders;

public final class MainViewModel extends TokenViewModel {
    public final UserStorage userStorage;
    public final EventsRepository eventsRepository;
    public final UserPreferences userPreferences;
    public final MutableState mainState;
    public final ReadOnlyStateFlow mainLiveData;

    public MainViewModel(UserStorage userStorage, EventsRepository eventsRepository, UserPreferences userPreferences,
            TokenApi tokenRepository, SessionStore preferences) {
        super(tokenRepository, preferences);
        NullChecks.checkNotNullParameter(userPreferences, "userPreferences");
        this.userStorage = userStorage;
        this.eventsRepository = eventsRepository;
        this.userPreferences = userPreferences;

        // The main state starts at the integer 0, not at an initializer object.
        mainState = StateFlowFactory.create(0);
        this.mainLiveData = new ReadOnlyStateFlow(28, mainState);
    }

    public final void loadSession() {
        MainSessionCallback sessionCallback = new MainSessionCallback(0);
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO().plus(sessionCallback), new LoadSessionAction(this, null), 2);
    }

    /** Registers the push token on the server, then keeps it (SuspendContinuation case 15). */
    public final void updateFirebaseToken(String token) {
        // No context is passed, so unlike loadSession this launch adds neither the IO dispatcher
        // nor a callback.
        CoroutineBuilders.launch(ViewModelKt.getViewModelScope(this), null, new SuspendContinuation(this, token, null, 15), 3);
    }
}
