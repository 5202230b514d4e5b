package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds crash reporting's settings from the settings JSON of one settings version.
 */
public interface SettingsJsonTransform {
    SettingsData buildFromJson(SettingsContext clock, JSONObject json) throws JSONException;
}
