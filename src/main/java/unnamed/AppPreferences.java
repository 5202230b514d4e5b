package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

/**
 * The map screen's preferences: preferences is the USER_PREFS file (map type), settingsPreferences
 * the settings screen's file (title_subtitle, show_waypoints, refresh_interval).
 */
public final class AppPreferences {
    public final SharedPreferences preferences;
    public final SharedPreferences settingsPreferences;

    public AppPreferences(Context context) {
        this.preferences = context.getSharedPreferences("USER_PREFS", Context.MODE_PRIVATE);
        this.settingsPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The refresh interval in milliseconds: the setting is stored in seconds, "20" by default. */
    public int getRefreshInterval() {
        return Integer.parseInt(settingsPreferences.getString("refresh_interval", "20")) * 1000;
    }
}
