/*
 * Final-field holder pairing a SharedPreferences instance, which is checked to be non-null, with a
 * set of keys, which is not checked.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.Set;

public final class PrefsWithKeys {
    public final SharedPreferences prefs;

    public final Set keys;

    public PrefsWithKeys(SharedPreferences prefs, Set keys) {
        NullChecks.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        this.keys = keys;
    }
}
