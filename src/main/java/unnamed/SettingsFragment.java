package unnamed;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import py.com.globalsat.mobiletracking.R;

/** The settings list of SettingsActivity; each preference writes the default SharedPreferences. */
public final class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.root_preferences, rootKey);
    }
}
