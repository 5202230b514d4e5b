/*
 * Pairs a Kotlin class reference for settings with a one-argument function for route data, neither
 * checked for null.
 */
package unnamed;

import kotlin.reflect.KClass;

import kotlin.jvm.functions.Function1;
public final class SettingsAndRoute {
    public final KClass settings;
    public final Function1 routeData;

    public SettingsAndRoute(KClass settings, Function1 routeData) {
        this.settings = settings;
        this.routeData = routeData;
    }
}
