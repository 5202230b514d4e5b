/*
 * Looks up and holds the views of the waypoint selection dialog. inflate builds the layout, and
 * bind then finds each view by id. The list and the empty-state container also go to the parent
 * binding, so code written for the waypoints binding can drive this dialog as well.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/dialog_waypoint_selection.xml (WaypointSelectionDialogFragment). The
 * list is also the inherited waypointsList, which the waypoint state handler reads.
 */
public final class DialogWaypointSelectionBinding extends FragmentWaypointsBinding {
    public final ListView listView;
    public final FrameLayout loadingLayout;
    public final Button confirmButton;
    public final Button clearButton;

    public DialogWaypointSelectionBinding(View root, ListView listView, FrameLayout loadingLayout,
            FrameLayout noWaypointsContainer, Button confirmButton, Button clearButton) {
        // The same ListView is given to the parent and kept as listView, so both names refer to
        // one widget.
        super(root, noWaypointsContainer, listView);
        this.listView = listView;
        this.loadingLayout = loadingLayout;
        this.confirmButton = confirmButton;
        this.clearButton = clearButton;
    }

    public static DialogWaypointSelectionBinding inflate(LayoutInflater inflater) {
        // With a null parent, the layout params declared on the XML root are not applied to the
        // returned view.
        return inflate(inflater, null, false);
    }

    public static DialogWaypointSelectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The view is always inflated detached and added by hand only when asked. attachToParent
        // true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_waypoint_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogWaypointSelectionBinding bind(View rootView) {
        // Views are found by id under rootView. bind also works on a root inflated elsewhere, as
        // long as that root holds all five ids.
        Button clearButton = ToolbarBinding.required(rootView, R.id.clearButton);
        Button confirmButton = ToolbarBinding.required(rootView, R.id.confirmButton);
        ListView listView = ToolbarBinding.required(rootView, R.id.listView);
        FrameLayout loadingLayout = ToolbarBinding.required(rootView, R.id.loadingLayout);
        FrameLayout noWaypointsContainer = ToolbarBinding.required(rootView, R.id.noWaypointsContainer);
        return new DialogWaypointSelectionBinding(rootView, listView, loadingLayout, noWaypointsContainer,
                confirmButton, clearButton);
    }
}
