package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Plain pair of settings and route data. Neither field is null-checked.
 */
public final class SettingsAndRoute {
    public final ic settings;
    public final Function1 routeData;

    public SettingsAndRoute(ic settings, Function1 routeData) {
        this.settings = settings;
        this.routeData = routeData;
    }
}
