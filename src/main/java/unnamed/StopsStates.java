package unnamed;

/** The stops page's first state. */
public final class StopsStates {
    public static final StopsResultState INITIAL = StopsResultState.Loaded.INSTANCE;

    private StopsStates() {
    }
}
