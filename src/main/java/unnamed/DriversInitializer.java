package unnamed;

/** The drivers list's first state: nothing loaded yet. */
public final class DriversInitializer {
    public static final DriversState INSTANCE = DriversState.Idle.INSTANCE;

    private DriversInitializer() {
    }
}
