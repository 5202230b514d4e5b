package unnamed;

/** State of the refuel report load: a ReportLoadingState step or the loaded RefuelReportLoaded. */
public abstract class ReportRefuelEvent {
}
