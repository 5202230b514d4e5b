package unnamed;

import org.json.JSONObject;

/**
 * The settings as the report sender receives them (see SettingsData).
 */
public final class AppSettings extends SettingsData {
    public AppSettings(JSONObject values, long fetchedAtMillis) {
        super(values, fetchedAtMillis);
    }
}
