package unnamed;

/** The map screen's waypoints state: WaypointsIdle, WaypointsLoading, WaypointsLoaded or WaypointsError. */
public abstract class DispatcherBase implements WaypointState {
}
