package unnamed;

/** The kind of an update handed to the report-time page outside its own state. */
public enum UpdateCategory {
    GENERAL
}
