package unnamed;

/** The identification page's first state. */
public final class IdentificationStates {
    public static final TargetState INITIAL = TargetState.Saved.INSTANCE;

    private IdentificationStates() {
    }
}
