/*
 * Binds the trip/stop report screen: the period text, three totals and the row list, under a
 * ConstraintLayout root. inflate creates report_trip_stop and hands the result to bind, which
 * finds each view by id; bind on its own serves a view inflated elsewhere. The getters only return
 * the stored fields under other names.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/report_trip_stop.xml (ReportTripStopActivity, ReportTripStopFragment); the state
        handler reads the texts as periodText and total*Text. */
public final class ReportTripStopBinding {
    public final ConstraintLayout root;
    public final TextView dateRangeText;
    public final TextView distanceText;
    public final TextView tripTimeText;
    public final TextView stopTimeText;
    public final RecyclerView recyclerView;

    public ReportTripStopBinding(ConstraintLayout root, TextView dateRangeText, TextView distanceText,
            TextView tripTimeText, TextView stopTimeText, RecyclerView recyclerView) {
        this.root = root;
        this.dateRangeText = dateRangeText;
        this.distanceText = distanceText;
        this.tripTimeText = tripTimeText;
        this.stopTimeText = stopTimeText;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** The report period */
    public TextView getPeriodText() {
        return dateRangeText;
    }

    /** The total distance */
    public TextView getTotalDistanceText() {
        return distanceText;
    }

    /** The total trip time */
    public TextView getTotalTripTimeText() {
        return tripTimeText;
    }

    /** The total stop time */
    public TextView getTotalStopTimeText() {
        return stopTimeText;
    }

    public static ReportTripStopBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater does not apply the root element's XML layout params,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    public static ReportTripStopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then calling addView keeps a single bind path for
        // both cases, while the parent still supplies the layout params.
        View root = inflater.inflate(R.layout.report_trip_stop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReportTripStopBinding bind(View rootView) {
        TextView dateRangeText = ToolbarBinding.required(rootView, R.id.dateRangeText);
        TextView distanceText = ToolbarBinding.required(rootView, R.id.distanceText);
        TextView tripTimeText = ToolbarBinding.required(rootView, R.id.tripTimeText);
        TextView stopTimeText = ToolbarBinding.required(rootView, R.id.stopTimeText);
        RecyclerView recyclerView = ToolbarBinding.required(rootView, R.id.recyclerView);
        // The cast throws ClassCastException unless the screen layout's root is a
        // ConstraintLayout.
        return new ReportTripStopBinding((ConstraintLayout) rootView, dateRangeText, distanceText, tripTimeText,
                stopTimeText, recyclerView);
    }
}
