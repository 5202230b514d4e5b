/*
 * Gathers the value views of one POI visit row: the waypoint name, the entry date and event, the
 * exit date and event, and the stay. Each label is looked up by id but not kept. The caller
 * inflates report_trip_poi_row and passes its root to bind, and ReportTripPoiViewHolder then
 * copies the fields.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/report_trip_poi_row.xml (ReportAdapter). */
public final class ReportTripPoiRowBinding {
    public final ConstraintLayout root;
    public final TextView poiNameView;
    public final TextView enterDateView;
    public final TextView enterEventView;
    public final TextView exitDateView;
    public final TextView exitEventView;
    public final TextView stayView;

    public ReportTripPoiRowBinding(ConstraintLayout root, TextView poiNameView, TextView enterDateView,
            TextView enterEventView, TextView exitDateView, TextView exitEventView, TextView stayView) {
        this.root = root;
        this.poiNameView = poiNameView;
        this.enterDateView = enterDateView;
        this.enterEventView = enterEventView;
        this.exitDateView = exitDateView;
        this.exitEventView = exitEventView;
        this.stayView = stayView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ReportTripPoiRowBinding bind(View rootView) {
        // The waypoint name is shown in the view with the description id. The refuel and trip/stop
        // rows use that same id for their own first text.
        TextView poiNameView = ToolbarBinding.required(rootView, R.id.description);
        ToolbarBinding.<TextView>required(rootView, R.id.descriptionLabel);
        TextView enterDateView = ToolbarBinding.required(rootView, R.id.enterDate);
        ToolbarBinding.<TextView>required(rootView, R.id.enterDateLabel);
        TextView enterEventView = ToolbarBinding.required(rootView, R.id.enterEvent);
        ToolbarBinding.<TextView>required(rootView, R.id.enterEventLabel);
        // Entry and exit use separate date and event ids; a mixed-up id would show the exit as the
        // entry, and nothing would fail.
        TextView exitDateView = ToolbarBinding.required(rootView, R.id.exitDate);
        ToolbarBinding.<TextView>required(rootView, R.id.exitDateLabel);
        TextView exitEventView = ToolbarBinding.required(rootView, R.id.exitEvent);
        ToolbarBinding.<TextView>required(rootView, R.id.exitEventLabel);
        TextView stayView = ToolbarBinding.required(rootView, R.id.stay);
        ToolbarBinding.<TextView>required(rootView, R.id.stayLabel);
        // The cast throws ClassCastException unless the row's root is a ConstraintLayout.
        return new ReportTripPoiRowBinding((ConstraintLayout) rootView, poiNameView, enterDateView, enterEventView,
                exitDateView, exitEventView, stayView);
    }
}
