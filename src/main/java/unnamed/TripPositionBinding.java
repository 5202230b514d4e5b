/*
 * Binds one row of the positions report. bind looks up each text view by id under the row's root
 * and passes them to the constructor, which only stores them. Every lookup goes through
 * ToolbarBinding.required, so a row layout that lacks any of these ids fails at bind time with
 * that id's name, not later when a field is used.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/report_position_row.xml (positions report rows of MultiTypeListAdapter). */
public final class TripPositionBinding {
    public final ConstraintLayout root;
    public final TextView coordinatesText;
    public final TextView ignitionText;
    public final TextView driverIdText;
    public final TextView driverIdLabel;
    public final TextView eventText;
    public final TextView locationText;
    public final TextView speedText;
    public final TextView odometerText;
    public final TextView odometerLabel;
    public final TextView gpsTimeText;

    public TripPositionBinding(ConstraintLayout root, TextView coordinatesText, TextView ignitionText,
            TextView driverIdText, TextView driverIdLabel, TextView eventText, TextView locationText,
            TextView speedText, TextView odometerText, TextView odometerLabel, TextView gpsTimeText) {
        this.root = root;
        this.coordinatesText = coordinatesText;
        this.ignitionText = ignitionText;
        this.driverIdText = driverIdText;
        this.driverIdLabel = driverIdLabel;
        this.eventText = eventText;
        this.locationText = locationText;
        this.speedText = speedText;
        this.odometerText = odometerText;
        this.odometerLabel = odometerLabel;
        this.gpsTimeText = gpsTimeText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static TripPositionBinding bind(View rootView) {
        TextView coordinatesText = ToolbarBinding.required(rootView, R.id.coordinates);
        // Field names and ids differ here and below: ignitionText is the description view, and
        // gpsTimeText is the rowDetail view.
        TextView ignitionText = ToolbarBinding.required(rootView, R.id.description);
        TextView driverIdText = ToolbarBinding.required(rootView, R.id.driverId);
        TextView driverIdLabel = ToolbarBinding.required(rootView, R.id.driverIdLabel);
        TextView eventText = ToolbarBinding.required(rootView, R.id.event);
        // The event, location and row-detail labels are looked up only to confirm they exist.
        // Their views are not kept, so nothing can change them through this binding.
        ToolbarBinding.<TextView>required(rootView, R.id.eventLabel);
        TextView locationText = ToolbarBinding.required(rootView, R.id.location);
        ToolbarBinding.<TextView>required(rootView, R.id.locationLabel);
        TextView speedText = ToolbarBinding.required(rootView, R.id.speed);
        TextView odometerText = ToolbarBinding.required(rootView, R.id.odometer);
        TextView odometerLabel = ToolbarBinding.required(rootView, R.id.odometerLabel);
        TextView gpsTimeText = ToolbarBinding.required(rootView, R.id.rowDetail);
        ToolbarBinding.<TextView>required(rootView, R.id.rowDetailLabel);
        // The arguments must follow the order of the constructor's parameters. All of them are
        // TextViews, so a swap still compiles but puts values in the wrong places.
        return new TripPositionBinding((ConstraintLayout) rootView, coordinatesText, ignitionText, driverIdText,
                driverIdLabel, eventText, locationText, speedText, odometerText, odometerLabel, gpsTimeText);
    }
}
