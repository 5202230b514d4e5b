package py.com.globalsat.mobiletracking.ui.replay;

import androidx.lifecycle.ViewModel;

import unnamed.EventsStorage;
import unnamed.ReplayStorage;
import unnamed.TargetsStorage;
import unnamed.Ty;
import unnamed.UserPreferences;

/**
 * Has no state of its own. It only keeps the four storages and preferences passed in, each final
 * and set once in the constructor.
 */
public final class ReplayMapViewModel extends ViewModel {
    public final TargetsStorage targetsStorage;
    public final EventsStorage eventsStorage;
    public final UserPreferences userPreferences;
    public final ReplayStorage replayStorage;

    public ReplayMapViewModel(TargetsStorage targetsStorage, EventsStorage eventsStorage, UserPreferences userPreferences, ReplayStorage replayStorage) {
        super();
        Ty.g("targetsStorage", targetsStorage);
        Ty.g("eventsStorage", eventsStorage);
        Ty.g("userPreferences", userPreferences);
        Ty.g("replayStorage", replayStorage);
        this.targetsStorage = targetsStorage;
        this.eventsStorage = eventsStorage;
        this.userPreferences = userPreferences;
        this.replayStorage = replayStorage;
    }
}
