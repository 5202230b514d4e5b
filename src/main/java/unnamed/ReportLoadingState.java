package unnamed;

/**
 * Steps of the refuel report load; HIDE_PROGRESS means the load failed. INSTANCE is the idle value
 * a new form resets to.
 */
public final class ReportLoadingState extends ReportRefuelEvent {
    public static final ReportLoadingState IDLE = new ReportLoadingState();
    public static final ReportLoadingState SHOW_PROGRESS = new ReportLoadingState();
    public static final ReportLoadingState HIDE_PROGRESS = new ReportLoadingState();
    public static final ReportLoadingState INSTANCE = IDLE;
}
