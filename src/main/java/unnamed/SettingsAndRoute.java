package unnamed;

/**
 * Plain pair of settings and route data. Neither field is null-checked.
 */
public final class SettingsAndRoute {
    public final ic settings;
    public final RouteData routeData;

    public SettingsAndRoute(ic settings, RouteData routeData) {
        this.settings = settings;
        this.routeData = routeData;
    }
}
