package unnamed;

/** Steps of the POI report load; INSTANCE is the idle value a new form resets to. */
public final class ReportEvents extends ReportEvent {
    public static final ReportEvents IDLE = new ReportEvents();
    public static final ReportEvents SHOW_PROGRESS = new ReportEvents();
    public static final ReportEvents HIDE_PROGRESS = new ReportEvents();
    public static final ReportEvents INSTANCE = IDLE;
}
