package unnamed;

/** The speed-limit page's first state. */
public final class SpeedLimitStates {
    public static final SpeedLimitResultState INITIAL = SpeedLimitResultState.Loaded.INSTANCE;

    private SpeedLimitStates() {
    }
}
