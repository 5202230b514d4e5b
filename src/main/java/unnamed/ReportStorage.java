package unnamed;

import java.util.List;

/** The last loaded reports, kept in memory for the report screens (one instance per app). */
public final class ReportStorage {
    public List reports;
}
