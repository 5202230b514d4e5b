package unnamed;

/** The driver form's first state: nothing under way. */
public final class DriverFormInitializer {
    public static final DriverFormState INSTANCE = DriverFormState.Empty.INSTANCE;

    private DriverFormInitializer() {
    }
}
