package unnamed;

import org.json.JSONObject;

/**
 * Crash reporting's settings: the values read from the settings JSON and when they were read.
 */
public class SettingsData {
    public final JSONObject values;
    public final long fetchedAtMillis;

    public SettingsData(JSONObject values, long fetchedAtMillis) {
        this.values = values;
        this.fetchedAtMillis = fetchedAtMillis;
    }
}
