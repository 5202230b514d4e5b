package unnamed;

/** The first state of the form that puts a driver in a slot of the vehicle: nothing shown yet. */
public final class TargetsInitial {
    public static final DriverFormState INSTANCE = DriverFormStates.INITIAL;

    private TargetsInitial() {
    }
}
