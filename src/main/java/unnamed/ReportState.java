package unnamed;

/**
 * State of the trip/stop report load on the report form: one of the ReportLoadState steps (idle,
 * loading, failed) or the loaded ReportTripStopState. The report screens read the same flow as
 * ReportTripStopResult.
 */
public abstract class ReportState {
}
