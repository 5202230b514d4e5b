package unnamed;

/** The waypoint picker's first state: nothing loaded yet. */
public final class WaypointInitializer {
    public static final DispatcherBase INSTANCE = WaypointsIdle.INSTANCE;

    private WaypointInitializer() {
    }
}
