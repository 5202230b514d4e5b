package unnamed;

import android.content.SharedPreferences;

import py.com.globalsat.mobiletracking.ui.map.MapActivity;

/**
 * Settings changed while the map is open: the title follows "title_subtitle" and the refresh
 * follows "refresh_interval".
 */
public final class MapPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MapActivity activity;

    public MapPreferenceListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        if ("title_subtitle".equals(key)) {
            activity.updateTitle();
        } else if ("refresh_interval".equals(key)) {
            activity.loadRefreshInterval();
        }
    }
}
