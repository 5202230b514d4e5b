package unnamed;

/** The vehicle list's first state: it loads as soon as the screen starts. */
public final class VehiclesStates {
    public static final Object INITIAL = VehiclesState.Loading.INSTANCE;

    private VehiclesStates() {
    }
}
