/*
 * Contract for storing Waypoints: add one, clear all, read all, and look up a Set from one double
 * argument.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import py.com.globalsat.mobiletracking.domain.entity.Waypoint;

public interface WaypointStore {

    void addWaypoint(Waypoint p0);

    void clearWaypoints();

    Collection getWaypoints();

    Set findWaypointsNear(double p0);
}
