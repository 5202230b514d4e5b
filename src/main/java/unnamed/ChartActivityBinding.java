/*
 * Binds the chart activity's layout: bind looks up the fragment container and the toolbar under
 * the root view, then wraps the root, cast to ConstraintLayout, together with the toolbar's
 * binding. Only the root and the toolbar binding are kept.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/activity_chart.xml (ChartActivity). */
public final class ChartActivityBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarBinding;

    public ChartActivityBinding(ConstraintLayout root, ToolbarBinding toolbarBinding) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ChartActivityBinding bind(View rootView) {
        // The container is looked up but not stored; no field holds it.
        ToolbarBinding.<FragmentContainerView>required(rootView, R.id.fragmentContainerView);
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
        // ClassCastException.
        return new ChartActivityBinding((ConstraintLayout) rootView, toolbar);
    }
}
