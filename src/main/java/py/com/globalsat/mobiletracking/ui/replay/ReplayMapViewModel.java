/*
 * Holds the stores the replay map reads and nothing else: no state and no loading. Each of the
 * four arguments is null-checked before anything is stored.
 */
package py.com.globalsat.mobiletracking.ui.replay;

import androidx.lifecycle.ViewModel;

import unnamed.EventsStorage;
import unnamed.ReplayStorage;
import unnamed.TargetsStorage;
import unnamed.NullChecks;
import unnamed.UserPreferences;

public final class ReplayMapViewModel extends ViewModel {
    public final TargetsStorage targetsStorage;
    public final EventsStorage eventsStorage;
    public final UserPreferences userPreferences;
    public final ReplayStorage replayStorage;
    // The replay map's names for the stores
    public final EventsStorage events;
    public final UserPreferences mapPrefs;

    public ReplayMapViewModel(TargetsStorage targetsStorage, EventsStorage eventsStorage, UserPreferences userPreferences, ReplayStorage replayStorage) {
        super();
        NullChecks.checkNotNullParameter(targetsStorage, "targetsStorage");
        NullChecks.checkNotNullParameter(eventsStorage, "eventsStorage");
        NullChecks.checkNotNullParameter(userPreferences, "userPreferences");
        NullChecks.checkNotNullParameter(replayStorage, "replayStorage");
        this.targetsStorage = targetsStorage;
        this.eventsStorage = eventsStorage;
        this.userPreferences = userPreferences;
        this.replayStorage = replayStorage;
        // events and mapPrefs are the same objects as eventsStorage and userPreferences, so either
        // name reaches the same data.
        this.events = eventsStorage;
        this.mapPrefs = userPreferences;
    }
}
