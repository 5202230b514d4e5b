/*
 * Keeps the views of one trip/stop row: the description, the start and end dates, the duration,
 * the distance, the driver id and a detail value, plus three labels. The distance, driver id and
 * detail labels are stored beside their values. The duration and date labels are looked up but not
 * stored, so ReportTripStopViewHolder can reach only those three labels. The caller inflates the
 * row layout and calls bind.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/report_trip_stop_row.xml (ReportAdapter). */
public final class ReportTripStopRowBinding {
    public final ConstraintLayout root;
    public final TextView descriptionView;
    public final TextView distanceView;
    public final TextView distanceLabelView;
    public final TextView driverIdView;
    public final TextView driverIdLabelView;
    public final TextView timeView;
    public final TextView endDateView;
    public final TextView avgSpeedView;
    public final TextView avgSpeedLabelView;
    public final TextView startDateView;

    public ReportTripStopRowBinding(ConstraintLayout root, TextView descriptionView, TextView distanceView,
            TextView distanceLabelView, TextView driverIdView, TextView driverIdLabelView, TextView timeView,
            TextView endDateView, TextView avgSpeedView, TextView avgSpeedLabelView, TextView startDateView) {
        this.root = root;
        this.descriptionView = descriptionView;
        this.distanceView = distanceView;
        this.distanceLabelView = distanceLabelView;
        this.driverIdView = driverIdView;
        this.driverIdLabelView = driverIdLabelView;
        this.timeView = timeView;
        this.endDateView = endDateView;
        this.avgSpeedView = avgSpeedView;
        this.avgSpeedLabelView = avgSpeedLabelView;
        this.startDateView = startDateView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ReportTripStopRowBinding bind(View rootView) {
        TextView descriptionView = ToolbarBinding.required(rootView, R.id.description);
        TextView distanceView = ToolbarBinding.required(rootView, R.id.distance);
        TextView distanceLabelView = ToolbarBinding.required(rootView, R.id.distanceLabel);
        TextView driverIdView = ToolbarBinding.required(rootView, R.id.driverId);
        TextView driverIdLabelView = ToolbarBinding.required(rootView, R.id.driverIdLabel);
        // timeView holds the view with the duration id, so the field name and the id differ.
        TextView timeView = ToolbarBinding.required(rootView, R.id.duration);
        ToolbarBinding.<TextView>required(rootView, R.id.durationLabel);
        TextView endDateView = ToolbarBinding.required(rootView, R.id.endDate);
        ToolbarBinding.<TextView>required(rootView, R.id.endDateLabel);
        // avgSpeedView and its label come from the rowDetail ids; the binding itself does not
        // decide what that detail shows.
        TextView avgSpeedView = ToolbarBinding.required(rootView, R.id.rowDetail);
        TextView avgSpeedLabelView = ToolbarBinding.required(rootView, R.id.rowDetailLabel);
        // The start date is found last and passed last to the constructor, which follows the
        // parameter order rather than the order on screen.
        TextView startDateView = ToolbarBinding.required(rootView, R.id.startDate);
        ToolbarBinding.<TextView>required(rootView, R.id.startDateLabel);
        // The cast throws ClassCastException unless the row's root is a ConstraintLayout.
        return new ReportTripStopRowBinding((ConstraintLayout) rootView, descriptionView, distanceView,
                distanceLabelView, driverIdView, driverIdLabelView, timeView, endDateView, avgSpeedView,
                avgSpeedLabelView, startDateView);
    }
}
