package unnamed;

import org.json.JSONObject;

/**
 * Any other settings version: its JSON is not read, and the settings keep their default values
 * (no values of their own).
 */
public final class DefaultSettingsJsonTransform implements SettingsJsonTransform {
    public final int kind;

    public DefaultSettingsJsonTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public SettingsData buildFromJson(SettingsContext clock, JSONObject json) {
        return new AppSettings(new JSONObject(), clock.getCurrentTimeMillis());
    }
}
