/*
 * Binds the vehicle-config form screen: bind resolves the toolbar's binding through
 * ToolbarBinding.requiredToolbar and pairs it with the root, cast to ConstraintLayout.
 */
package unnamed;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/activity_vehicle_config_form.xml (VehicleConfigFormActivity). */
public final class ActivityBinding {
    public final ConstraintLayout root;
    public final ToolbarBinding toolbarBinding;

    public ActivityBinding(ConstraintLayout root, ToolbarBinding toolbarBinding) {
        this.root = root;
        this.toolbarBinding = toolbarBinding;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivityBinding bind(View rootView) {
        // The fragment container is looked up but not stored, so the binding offers no field for
        // it.
        ToolbarBinding.<FragmentContainerView>required(rootView, R.id.fragmentContainerView);
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        return new ActivityBinding((ConstraintLayout) rootView, toolbar);
    }
}
