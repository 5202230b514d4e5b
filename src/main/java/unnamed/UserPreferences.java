package unnamed;

import android.content.SharedPreferences;

/** The settings the user chose (default preferences). */
public final class UserPreferences {
    public final SharedPreferences preferences;
    /** The same preferences as the replay map reads them. */
    public final SharedPreferences prefs;

    public UserPreferences(SharedPreferences preferences) {
        this.preferences = preferences;
        this.prefs = preferences;
    }

    /** The "refresh_interval" setting, stored in seconds ("20" by default), in milliseconds. */
    public int defaultRefreshInterval() {
        return Integer.parseInt(preferences.getString("refresh_interval", "20")) * 1000;
    }
}
