/*
 * Collects the value views of one refuel report row from its inflated layout, so
 * ReportRefuelViewHolder can copy them into fields once per row instead of searching on each bind.
 * Each label view is looked up by id next to its value, but the binding keeps only the root and
 * the seven value views.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/report_refuel_row.xml (ReportAdapter); the row under speed shows the coordinates. */
public final class ReportRefuelRowBinding {
    public final ConstraintLayout root;
    public final TextView dateView;
    public final TextView typeView;
    public final TextView locationView;
    public final TextView litersStartView;
    public final TextView refuelView;
    public final TextView litersEndView;
    public final TextView coordinatesView;

    public ReportRefuelRowBinding(ConstraintLayout root, TextView dateView, TextView typeView, TextView locationView,
            TextView litersStartView, TextView refuelView, TextView litersEndView, TextView coordinatesView) {
        this.root = root;
        this.dateView = dateView;
        this.typeView = typeView;
        this.locationView = locationView;
        this.litersStartView = litersStartView;
        this.refuelView = refuelView;
        this.litersEndView = litersEndView;
        this.coordinatesView = coordinatesView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Takes a view already inflated from report_refuel_row; there is no inflate method here, so
     * the caller must inflate the layout first.
     */
    public static ReportRefuelRowBinding bind(View rootView) {
        TextView dateView = ToolbarBinding.required(rootView, R.id.date);
        ToolbarBinding.<TextView>required(rootView, R.id.dateLabel);
        // The refuel type text lives in the view with the description id, which the field name
        // does not show.
        TextView typeView = ToolbarBinding.required(rootView, R.id.description);
        TextView locationView = ToolbarBinding.required(rootView, R.id.location);
        ToolbarBinding.<TextView>required(rootView, R.id.locationLabel);
        // Liters at start and liters at end are separate ids; swapping them would show the two
        // amounts reversed, and nothing would fail.
        TextView litersStartView = ToolbarBinding.required(rootView, R.id.litersStart);
        ToolbarBinding.<TextView>required(rootView, R.id.litersStartLabel);
        TextView refuelView = ToolbarBinding.required(rootView, R.id.refuelAmount);
        ToolbarBinding.<TextView>required(rootView, R.id.refuelAmountLabel);
        TextView litersEndView = ToolbarBinding.required(rootView, R.id.litersEnd);
        ToolbarBinding.<TextView>required(rootView, R.id.litersEndLabel);
        TextView coordinatesView = ToolbarBinding.required(rootView, R.id.speed);
        ToolbarBinding.<TextView>required(rootView, R.id.speedLabel);
        // The cast throws ClassCastException unless the row layout's root is a ConstraintLayout.
        return new ReportRefuelRowBinding((ConstraintLayout) rootView, dateView, typeView, locationView,
                litersStartView, refuelView, litersEndView, coordinatesView);
    }
}
