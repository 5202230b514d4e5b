package unnamed;

import py.com.globalsat.mobiletracking.domain.entity.ReportTripStop;

/** The loaded trip/stop report; the form's router reads it as report, the report screen as tripStop. */
public final class ReportTripStopState extends ReportState {
    public final ReportTripStop report;

    public ReportTripStopState(ReportTripStop report) {
        this.report = report;
    }

    public ReportTripStop getTripStop() {
        return report;
    }
}
