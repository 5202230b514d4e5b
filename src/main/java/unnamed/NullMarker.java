package unnamed;

/** The user-data state before (or while) the user loads. */
public final class NullMarker extends UserDataState {
    public static final NullMarker INSTANCE = new NullMarker();
}
