/*
 * Collects report states from a flow and acts on the report form screen for each one. The kind
 * chosen at construction fixes which of four state families is expected: trip stops, trip POIs,
 * positions or refuels. In every family the idle marker is only logged, SHOW_PROGRESS turns on the
 * loading view and HIDE_PROGRESS calls showErrorMessage. A loaded state either starts the matching
 * report screen with the data, the target's plate and the form's start and end dates, or shows the
 * empty message.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.ReportRefuel;
import py.com.globalsat.mobiletracking.domain.entity.ReportTripStop;
import py.com.globalsat.mobiletracking.domain.entity.Target;
import py.com.globalsat.mobiletracking.ui.reports.ReportFormActivity;
import py.com.globalsat.mobiletracking.ui.reports.ReportPositionActivity;
import py.com.globalsat.mobiletracking.ui.reports.ReportRefuelActivity;
import py.com.globalsat.mobiletracking.ui.reports.ReportTripPOIActivity;
import py.com.globalsat.mobiletracking.ui.reports.ReportTripStopActivity;
import kotlin.Unit;
import kotlin.NoWhenBranchMatchedException;

public final class ReportRouter
	implements FlowCollector
{
	/**
	 * Picks the branch in emit: 0 trip stops, 1 trip POIs, 2 positions, and any other value
	 * refuels.
	 */
	public final int kind;
	public final ReportFormActivity activity;

	public ReportRouter(ReportFormActivity activity, int kind)
	{
		this.kind = kind;
		this.activity = activity;
	}

	@Override
	public final Object emit(Object value, Continuation continuation)
	{
		int reportKind = kind;
		Unit unit = Unit.INSTANCE;
		ReportFormActivity activity = this.activity;
		switch (reportKind) {
			case 0:
				// Each branch casts the emitted value to its family's type, so a flow that emits
				// another family for this kind throws ClassCastException.
				ReportState routeState = (ReportState) value;
				int defaultReportType = ReportFormActivity.DEFAULT_REPORT_TYPE;
				// The three markers are matched by equality, in order, before the loaded type is
				// checked.
				if (NullChecks.areEqual(routeState, ReportLoadState.IDLE)) {
					AppLog.instance.debug("Idle..");
				} else if (NullChecks.areEqual(routeState, ReportLoadState.SHOW_PROGRESS)) {
					activity.updateViewVisibility(true);
				} else if (NullChecks.areEqual(routeState, ReportLoadState.HIDE_PROGRESS)) {
					activity.showErrorMessage();
				} else {
					// A value that is none of the three markers and not the loaded state throws
					// NoWhenBranchMatchedException instead of being ignored.
					if (!(routeState instanceof ReportTripStopState)) {
						throw new NoWhenBranchMatchedException();
					}

					ReportTripStop query = (((ReportTripStopState) routeState).report);
					// The title starts as the plain trip stop report; report type 0 swaps in the
					// detailed title and 1 the pdf title, while any other type keeps the plain
					// one.
					String titleRoute =
						activity.getString(R.string.title_trip_stop_report);
					NullChecks.checkNotNullExpressionValue(titleRoute, "getString(...)");
					int reportType = activity.reportType;
					if (reportType == 0) {
						titleRoute = activity.getString(R.string.title_trip_stop_report_detailed);
						NullChecks.checkNotNullExpressionValue(titleRoute, "getString(...)");
					} else if (reportType == 1) {
						titleRoute = activity.getString(R.string.title_trip_stop_report_pdf);
						NullChecks.checkNotNullExpressionValue(titleRoute, "getString(...)");
					}

					// An empty query result opens nothing and shows the empty message instead.
					if (!query.getQueryResult().isEmpty()) {
						Intent showReportActivity = new Intent(activity, ReportTripStopActivity.class);
						showReportActivity.putExtra("data", query);
						Target target = activity.getViewModel().target;
						// The view model must already hold a selected target here, because its
						// plate goes into the vehicle extra.
						NullChecks.checkNotNull(target);
						showReportActivity.putExtra("vehicle",
							target.getLicPlate());
						showReportActivity.putExtra("report_title",
							titleRoute);
						showReportActivity.putExtra("start_date",
							activity.startDate);
						showReportActivity.putExtra("end_date",
							activity.endDate);
						activity.startActivity(showReportActivity);
					} else {
						activity.showEmptyMessage();
					}
				}

				// Unit is returned at once, so the collector carries on without suspending.
				return unit;
			case 1:
				ReportEvent routePositionState = (ReportEvent) value;
				int displayMode = ReportFormActivity.DEFAULT_REPORT_TYPE;
				if (NullChecks.areEqual(routePositionState, ReportEvents.IDLE)) {
					AppLog.instance.debug("Idle..");
				} else if (NullChecks.areEqual(routePositionState, ReportEvents.SHOW_PROGRESS)) {
					activity.updateViewVisibility(true);
				} else if (NullChecks.areEqual(routePositionState, ReportEvents.HIDE_PROGRESS)) {
					activity.showErrorMessage();
				} else {
					if (!(routePositionState instanceof ReportTripPOIState)) {
						throw new NoWhenBranchMatchedException();
					}

					// The POI items go out as a parcelable list extra, so the collection has to be
					// an ArrayList at run time or the cast throws ClassCastException.
					Collection items = ((ReportTripPOIState) routePositionState).items;
					if (!items.isEmpty()) {
						// Unlike the trip stop branch, no report_title extra is added here.
						Intent showPoiActivity = new Intent(activity,
							ReportTripPOIActivity.class);
						showPoiActivity.putParcelableArrayListExtra("data",
							(ArrayList) items);
						Target poiTarget = activity.getViewModel().target;
						NullChecks.checkNotNull(poiTarget);
						showPoiActivity.putExtra("vehicle", poiTarget.getLicPlate());
						showPoiActivity.putExtra("start_date", activity.startDate);
						showPoiActivity.putExtra("end_date", activity.endDate);
						activity.startActivity(showPoiActivity);
					} else {
						activity.showEmptyMessage();
					}
				}

				return unit;
			case 2:
				ReportPositionEvent routeRefuelState = (ReportPositionEvent) value;
				int positionReportType = ReportFormActivity.DEFAULT_REPORT_TYPE;
				if (NullChecks.areEqual(routeRefuelState, ReportPositionEvents.IDLE)) {
					AppLog.instance.debug("Idle..");
				} else if (NullChecks.areEqual(routeRefuelState, ReportPositionEvents.SHOW_PROGRESS)) {
					activity.updateViewVisibility(true);
				} else if (NullChecks.areEqual(routeRefuelState, ReportPositionEvents.HIDE_PROGRESS)) {
					activity.showErrorMessage();
				} else {
					if (!(routeRefuelState instanceof ReportPositionStateEvent)) {
						throw new NoWhenBranchMatchedException();
					}

					Collection positions = ((ReportPositionStateEvent) routeRefuelState).items;
					if (!positions.isEmpty()) {
						Intent showPositionActivity = new Intent(activity,
							ReportPositionActivity.class);
						// The position list must likewise be an ArrayList at run time.
						showPositionActivity.putParcelableArrayListExtra("data",
							(ArrayList) positions);
						Target positionTarget = activity.getViewModel().target;
						NullChecks.checkNotNull(positionTarget);
						showPositionActivity.putExtra("vehicle", positionTarget.getLicPlate());
						showPositionActivity.putExtra("start_date", activity.startDate);
						showPositionActivity.putExtra("end_date", activity.endDate);
						activity.startActivity(showPositionActivity);
					} else {
						activity.showEmptyMessage();
					}
				}

				return unit;
			default:
				ReportRefuelEvent
					viewReportState = (ReportRefuelEvent) value;
				int refuelReportType = ReportFormActivity.DEFAULT_REPORT_TYPE;
				if (NullChecks.areEqual(viewReportState, ReportLoadingState.IDLE)) {
					AppLog.instance.debug("Idle..");
				} else if (NullChecks.areEqual(viewReportState, ReportLoadingState.SHOW_PROGRESS)) {
					activity.updateViewVisibility(true);
				} else if (NullChecks.areEqual(viewReportState, ReportLoadingState.HIDE_PROGRESS)) {
					activity.showErrorMessage();
				} else {
					if (!(viewReportState instanceof RefuelReportLoaded)) {
						throw new NoWhenBranchMatchedException();
					}

					ReportRefuel refuelReport = ((RefuelReportLoaded) viewReportState).report;
					// Refuel reports are judged by their row count rather than by a list. For
					// example, getRows() of 0 shows the empty message, while 3 opens the refuel
					// screen.
					if (0 < refuelReport.getRows()) {
						Intent showReportActivity2 = new Intent(activity,
							ReportRefuelActivity.class);
						showReportActivity2.putExtra("data", refuelReport);
						Target target = activity.getViewModel().target;
						NullChecks.checkNotNull(target);
						showReportActivity2.putExtra("vehicle",
							target.getLicPlate());
						showReportActivity2.putExtra("start_date",
							activity.startDate);
						showReportActivity2.putExtra("end_date",
							activity.endDate);
						activity.startActivity(showReportActivity2);
					} else {
						activity.showEmptyMessage();
					}
				}

				return unit;
		}
	}
}
