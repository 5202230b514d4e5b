package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import py.com.globalsat.mobiletracking.R;

/** The default preferences file and the one-time inflation of its default values. */
public final class PreferenceDefaults {
    public String preferencesName;
    public SharedPreferences.Editor editor;

    public PreferenceDefaults(Context context) {
        this.preferencesName = defaultSharedPreferencesName(context);
    }

    public static String defaultSharedPreferencesName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public static String defaultPreferencesName(Context context) {
        return defaultSharedPreferencesName(context);
    }

    /** Writes each preference's default from the settings screen into preferencesName. */
    public void inflateDefaults(Context context) {
        PreferenceManager.setDefaultValues(context, preferencesName, Context.MODE_PRIVATE, R.xml.root_preferences, true);
    }
}
