package unnamed;

/** The vehicle list's first filter: no search text, every vehicle shown. */
public final class FilterStates {
    public static final String INITIAL = "";

    private FilterStates() {
    }
}
