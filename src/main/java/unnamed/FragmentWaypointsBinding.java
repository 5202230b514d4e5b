/*
 * Holds the waypoints list and its empty-state container, found by id in bind. Both inflate
 * overloads end in bind, and the one-argument form inflates with no parent and without attaching.
 * The class is not final and its constructor is public, so a subclass can pass in its own three
 * views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/fragment_waypoints.xml: a picker list and the message shown when it
 * is empty. DialogWaypointSelectionBinding, whose dialog has the same two views, extends it.
 */
public class FragmentWaypointsBinding {
    public final View root;
    public final FrameLayout noWaypointsContainer;
    public final ListView waypointsList;

    public FragmentWaypointsBinding(View root, FrameLayout noWaypointsContainer, ListView waypointsList) {
        this.root = root;
        this.noWaypointsContainer = noWaypointsContainer;
        this.waypointsList = waypointsList;
    }

    public View getRoot() {
        return root;
    }

    public static FragmentWaypointsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies only layout params to the inflater here. With attachToParent true it must be
     * non-null, since the view is added to it by hand afterwards.
     */
    public static FragmentWaypointsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_waypoints, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * root is kept as a plain View, so any root view type is accepted without a cast.
     */
    public static FragmentWaypointsBinding bind(View rootView) {
        FrameLayout noWaypointsContainer = ToolbarBinding.required(rootView, R.id.noWaypointsContainer);
        ListView waypointsList = ToolbarBinding.required(rootView, R.id.waypointsList);
        return new FragmentWaypointsBinding(rootView, noWaypointsContainer, waypointsList);
    }
}
