package unnamed;

/** Steps of the positions report load; INSTANCE is the idle value a new form resets to. */
public final class ReportPositionEvents extends ReportPositionEvent {
    public static final ReportPositionEvents IDLE = new ReportPositionEvents();
    public static final ReportPositionEvents SHOW_PROGRESS = new ReportPositionEvents();
    public static final ReportPositionEvents HIDE_PROGRESS = new ReportPositionEvents();
    public static final ReportPositionEvents INSTANCE = IDLE;
}
