package unnamed;

import java.util.List;

import py.com.globalsat.mobiletracking.domain.entity.ReportTripPosition;

/** The loaded positions report (items for the form, positions for the report screen). */
public final class ReportPositionStateEvent extends ReportPositionEvent {
    public final List<ReportTripPosition> items;

    public ReportPositionStateEvent(List<ReportTripPosition> items) {
        this.items = items;
    }

    public List<ReportTripPosition> getPositions() {
        return items;
    }
}
