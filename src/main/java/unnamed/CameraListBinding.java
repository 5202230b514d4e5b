/*
 * View binding for the camera list screen. inflate loads activity_camera_list, and bind looks up
 * each child view by id through ToolbarBinding.required. The included toolbar is bound as a nested
 * binding through requiredToolbar. The results are kept as final fields for CameraListActivity to
 * use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/activity_camera_list.xml (CameraListActivity). */
public final class CameraListBinding {
    /**
     * bind casts the given root to ConstraintLayout, so a layout with another root type fails with
     * a ClassCastException.
     */
    public final ConstraintLayout root;
    /**
     * Nested binding of the included toolbar layout.
     */
    public final ToolbarBinding toolbarBinding;
    public final ProgressBar loadingView;
    public final TextView licPlateText;
    public final TextView titleView;
    public final TextView subtitleView;
    public final RecyclerView recyclerView;
    public final TextView footerView;

    public CameraListBinding(ConstraintLayout root, ToolbarBinding toolbarBinding, ProgressBar loadingView,
            TextView licPlateText, TextView titleView, TextView subtitleView, RecyclerView recyclerView,
            TextView footerView) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
        this.loadingView = loadingView;
        this.licPlateText = licPlateText;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.recyclerView = recyclerView;
        this.footerView = footerView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static CameraListBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the root is not attached anywhere.
        return inflate(inflater, null, false);
    }

    public static CameraListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added by hand. This way bind gets the
        // layout's own root rather than the parent that inflate returns when attaching. The parent
        // must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_camera_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CameraListBinding bind(View rootView) {
        // required finds the view by id under rootView; the view type comes from the variable it
        // is assigned to.
        TextView footerView = ToolbarBinding.required(rootView, R.id.footerView);
        TextView licPlateText = ToolbarBinding.required(rootView, R.id.licPlateText);
        ProgressBar loadingView = ToolbarBinding.required(rootView, R.id.loadingView);
        RecyclerView recyclerView = ToolbarBinding.required(rootView, R.id.recyclerView);
        TextView subtitleView = ToolbarBinding.required(rootView, R.id.subtitleView);
        TextView titleView = ToolbarBinding.required(rootView, R.id.titleView);
        // The toolbar is an included layout, so it is bound whole rather than looked up as a
        // single view.
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        return new CameraListBinding((ConstraintLayout) rootView, toolbar, loadingView, licPlateText, titleView,
                subtitleView, recyclerView, footerView);
    }
}
