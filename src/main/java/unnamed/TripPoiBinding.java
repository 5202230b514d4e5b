/*
 * Binds the POI report layout. inflate builds the views without attaching them, and bind then
 * looks up the date-range text and the list by id and wraps them with the root. A missing id fails
 * with the NullPointerException from ToolbarBinding.required.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/report_trip_poi.xml (ReportTripPOIActivity, ReportTripPOIFragment). */
public final class TripPoiBinding {
    public final ConstraintLayout root;
    public final TextView dateRange;
    public final RecyclerView recycler;

    public TripPoiBinding(ConstraintLayout root, TextView dateRange, RecyclerView recycler) {
        this.root = root;
        this.dateRange = dateRange;
        this.recycler = recycler;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** The report period, as the state handler names it */
    public TextView getPeriodText() {
        return dateRange;
    }

    public static TripPoiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated unattached and is added by hand only when attachToParent is set, so
     * that case needs a non-null parent.
     */
    public static TripPoiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_trip_poi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TripPoiBinding bind(View rootView) {
        TextView dateRange = ToolbarBinding.required(rootView, R.id.dateRange);
        RecyclerView recycler = ToolbarBinding.required(rootView, R.id.recycler);
        // The root cast assumes the layout's top view is a ConstraintLayout.
        return new TripPoiBinding((ConstraintLayout) rootView, dateRange, recycler);
    }
}
