package unnamed;

public final class ReportLoadState
	extends ReportState
{
	public static final ReportLoadState IDLE = new ReportLoadState();
	public static final ReportLoadState SHOW_PROGRESS = new ReportLoadState();
	public static final ReportLoadState HIDE_PROGRESS = new ReportLoadState();
	/** The idle value a new report form resets to. */
	public static final ReportLoadState INSTANCE = IDLE;
}
