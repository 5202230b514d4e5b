package unnamed;

/** The map screen's user-data state: NullMarker until the user is loaded, then UserDataLoaded. */
public abstract class UserDataState {
}
