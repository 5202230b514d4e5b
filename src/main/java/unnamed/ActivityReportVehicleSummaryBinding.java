/*
 * Binds the vehicle summary screen: inflate creates the layout and hands its root to bind, which
 * looks up only the toolbar's binding and stores it with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/activity_report_vehicle_summary.xml (ReportVehicleSummaryActivity). */
public final class ActivityReportVehicleSummaryBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbarBinding;

    public ActivityReportVehicleSummaryBinding(LinearLayout root, ToolbarBinding toolbarBinding) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityReportVehicleSummaryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityReportVehicleSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so parent only lends layout params. The view is added by hand
        // when attachToParent is true, which needs a non-null parent or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.activity_report_vehicle_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityReportVehicleSummaryBinding bind(View rootView) {
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        // A root of any class but LinearLayout throws ClassCastException at this cast.
        return new ActivityReportVehicleSummaryBinding((LinearLayout) rootView, toolbar);
    }
}
