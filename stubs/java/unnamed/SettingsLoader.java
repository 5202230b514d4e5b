// Stand-in for crash reporting's settings provider (Firebase Crashlytics): its settings come from
// Google's servers, which are not reachable here, so it loads the default settings.
package unnamed;

import org.json.JSONObject;

public final class SettingsLoader {
    public SettingsData settings;

    public void load(Object unused) {
        settings = new DefaultSettingsJsonTransform(0).buildFromJson(System::currentTimeMillis, new JSONObject());
    }
}
