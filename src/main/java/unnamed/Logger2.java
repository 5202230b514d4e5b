package unnamed;

/** The logging forest (AppLog) under the other name the map's state handler uses. */
public final class Logger2 {
    public static final Logger INSTANCE = AppLog.INSTANCE;

    private Logger2() {
    }
}
