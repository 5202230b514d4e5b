package unnamed;

import org.json.JSONObject;

/**
 * Settings version 3: the settings take their values from the JSON.
 */
public final class SettingsV3JsonTransform implements SettingsJsonTransform {
    @Override
    public SettingsData buildFromJson(SettingsContext clock, JSONObject json) {
        return new AppSettings(json, clock.getCurrentTimeMillis());
    }
}
