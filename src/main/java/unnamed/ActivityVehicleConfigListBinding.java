/*
 * Each bind variant resolves its own layout's toolbar, progress bar and RecyclerView by that
 * layout's ids, and each ends in the same four-view constructor. Code using this type works the
 * same whichever screen built it. The ids differ per layout: progress_bar and recycler_view in
 * bind, camelCase ids in the other two. A variant therefore only fits its own layout.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of the three list screens with a toolbar, a list and a progress bar:
 * activity_vehicle_config_list.xml (VehicleDriversActivity, bind), activity_vehicle_config_params.xml
 * (VehicleConfigListActivity, bindConfigParams) and activity_share_location_list.xml
 * (ShareLocationListActivity, bindShareLocationList). rootView, loadingIndicator and configList are
 * the names some callers use for root, progressBar and recyclerView.
 */
public final class ActivityVehicleConfigListBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootView;
    public final ToolbarBinding toolbarBinding;
    public final ProgressBar progressBar;
    public final ProgressBar loadingIndicator;
    public final RecyclerView recyclerView;
    public final RecyclerView configList;

    /**
     * Sets each pair of aliased fields from one parameter, so root and rootView, progressBar and
     * loadingIndicator, and recyclerView and configList are the same objects.
     */
    public ActivityVehicleConfigListBinding(ConstraintLayout root, ToolbarBinding toolbarBinding,
            ProgressBar progressBar, RecyclerView recyclerView) {
        this.root = root;
        this.rootView = root;
        this.toolbarBinding = toolbarBinding;
        this.progressBar = progressBar;
        this.loadingIndicator = progressBar;
        this.recyclerView = recyclerView;
        this.configList = recyclerView;
    }

    /**
     * Takes the list before the progress bar and only delegates. Java picks between the two
     * constructors by the order of the argument types, which lets bindShareLocationList pass views
     * in the order it looks them up.
     */
    public ActivityVehicleConfigListBinding(ConstraintLayout root, ToolbarBinding toolbarBinding,
            RecyclerView recyclerView, ProgressBar progressBar) {
        this(root, toolbarBinding, progressBar, recyclerView);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityVehicleConfigListBinding bind(View rootView) {
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        ProgressBar progressBar = ToolbarBinding.required(rootView, R.id.progress_bar);
        RecyclerView recyclerView = ToolbarBinding.required(rootView, R.id.recycler_view);
        // A root that is not a ConstraintLayout throws ClassCastException at this cast, as in the
        // other two variants.
        return new ActivityVehicleConfigListBinding((ConstraintLayout) rootView, toolbar, progressBar, recyclerView);
    }

    public static ActivityVehicleConfigListBinding bindConfigParams(View rootView) {
        // The header TextView is looked up but not stored.
        ToolbarBinding.<TextView>required(rootView, R.id.vehicleConfigListHeader);
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        ProgressBar progressBar = ToolbarBinding.required(rootView, R.id.progressBar);
        RecyclerView recyclerView = ToolbarBinding.required(rootView, R.id.vehicleConfigList);
        return new ActivityVehicleConfigListBinding((ConstraintLayout) rootView, toolbar, progressBar, recyclerView);
    }

    public static ActivityVehicleConfigListBinding bindShareLocationList(View rootView) {
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        RecyclerView recyclerView = ToolbarBinding.required(rootView, R.id.shareLinksList);
        ProgressBar progressBar = ToolbarBinding.required(rootView, R.id.progressBar);
        // Views are passed list first, which selects the reordered constructor.
        return new ActivityVehicleConfigListBinding((ConstraintLayout) rootView, toolbar, recyclerView, progressBar);
    }
}
