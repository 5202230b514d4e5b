package unnamed;

import kotlin.reflect.KClass;

/**
 * Plain pair of settings and route data. Neither field is null-checked.
 */
public final class SettingsAndRoute {
    public final KClass settings;
    public final RouteData routeData;

    public SettingsAndRoute(KClass settings, RouteData routeData) {
        this.settings = settings;
        this.routeData = routeData;
    }
}
