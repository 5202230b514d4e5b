/*
 * Event carrying a non-null waypoint list. Equality, hash and text form all delegate to the list,
 * so two events holding equal lists are equal.
 */
package unnamed;

import java.util.List;

public final class WaypointsLoaded extends DispatcherBase {
    public final List waypoints;

    public WaypointsLoaded(List waypoints) {
        NullChecks.checkNotNullParameter(waypoints, "waypoints");
        this.waypoints = waypoints;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WaypointsLoaded)) {
            return false;
        } else {
            WaypointsLoaded waypointsLoaded = (WaypointsLoaded) obj;
            return NullChecks.areEqual(this.waypoints, waypointsLoaded.waypoints);
        }
    }

    public final int hashCode() {
        // Matches equals, which compares only the list.
        return this.waypoints.hashCode();
    }

    public final String toString() {
        return "WaypointsLoaded(waypoints=" + this.waypoints + ")";
    }
}
