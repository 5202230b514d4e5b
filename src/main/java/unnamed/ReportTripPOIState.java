package unnamed;

import java.util.List;

import py.com.globalsat.mobiletracking.domain.entity.ReportTripPOI;

/** The loaded POI report rows (items for the form, trips for the report screen). */
public final class ReportTripPOIState extends ReportEvent {
    public final List<ReportTripPOI> items;

    public ReportTripPOIState(List<ReportTripPOI> items) {
        this.items = items;
    }

    public List<ReportTripPOI> getTrips() {
        return items;
    }
}
