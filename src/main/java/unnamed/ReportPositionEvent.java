package unnamed;

/**
 * State of the positions-by-events report load: a ReportPositionEvents step or the loaded
 * ReportPositionStateEvent.
 */
public abstract class ReportPositionEvent {
}
