/*
 * Holds the views of the positions report screen, found by id under a ConstraintLayout root, so
 * callers reach the period text and the position list without looking them up again. Build it with
 * inflate, which creates the layout, or with bind when the layout already exists; both paths end
 * in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/report_position.xml (ReportPositionActivity, ReportPositionFragment). */
public final class ReportPositionBinding {
    public final ConstraintLayout root;
    public final TextView dateText;
    public final RecyclerView recyclerView;

    public ReportPositionBinding(ConstraintLayout root, TextView dateText, RecyclerView recyclerView) {
        this.root = root;
        this.dateText = dateText;
        this.recyclerView = recyclerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /** The report period, as the state handler names it */
    public TextView getPeriodText() {
        return dateText;
    }

    public static ReportPositionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater without attaching, so its layout params apply to the
     * root; the view is then added by hand only when attachToParent is set.
     */
    public static ReportPositionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.report_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ReportPositionBinding bind(View rootView) {
        TextView dateText = ToolbarBinding.required(rootView, R.id.dateText);
        RecyclerView recyclerView = ToolbarBinding.required(rootView, R.id.recyclerView);
        // The cast throws ClassCastException unless the layout's root is a ConstraintLayout.
        return new ReportPositionBinding((ConstraintLayout) rootView, dateText, recyclerView);
    }
}
