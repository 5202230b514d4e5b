package unnamed;

/** The replay filter's state before anything loads. */
public final class FilterInitializer {
    public static final ReplayState INITIAL = ReplayState.Idle.INSTANCE;

    private FilterInitializer() {
    }
}
