package unnamed;

/** The report-time page's first state. */
public final class ReportTimeDistanceStates {
    public static final ReportTimeResultState INITIAL = ReportTimeResultState.Loaded.INSTANCE;

    private ReportTimeDistanceStates() {
    }
}
