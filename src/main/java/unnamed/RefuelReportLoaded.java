/*
 * A ReportRefuelEvent that carries one loaded refuel report in a final field.
 */
package unnamed;

import py.com.globalsat.mobiletracking.domain.entity.ReportRefuel;

/** The loaded refuel report. */
public final class RefuelReportLoaded extends ReportRefuelEvent {
    public final ReportRefuel report;

    public RefuelReportLoaded(ReportRefuel report) {
        this.report = report;
    }
}
