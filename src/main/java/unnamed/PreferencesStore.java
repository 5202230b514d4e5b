package unnamed;

import android.content.SharedPreferences;

/** The app's default preferences (the settings screen's file). */
public final class PreferencesStore {
    public final int kind;
    public final SharedPreferences preferences;

    public PreferencesStore(int kind, SharedPreferences preferences) {
        this.kind = kind;
        this.preferences = preferences;
    }
}
