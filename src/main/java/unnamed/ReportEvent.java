package unnamed;

/** State of the POI (waypoints) report load: a ReportEvents step or the loaded ReportTripPOIState. */
public abstract class ReportEvent {
}
