/*
 * Binds the main screen: inflate creates the layout and passes its root to bind. bind looks up the
 * toolbar binding and the bottom navigation by id and stores them with the root.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/activity_main.xml (MainActivity). */
public final class ActivityMainBinding {
    public final LinearLayout root;
    public final ToolbarBinding toolbar;
    public final BottomNavigationView bottomNavigation;

    public ActivityMainBinding(LinearLayout root, ToolbarBinding toolbar, BottomNavigationView bottomNavigation) {
        this.root = root;
        this.toolbar = toolbar;
        this.bottomNavigation = bottomNavigation;
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // Without a parent, the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so parent only supplies layout params, then adds the
        // view by hand when asked. attachToParent true with a null parent throws
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        BottomNavigationView bottomNavigation = ToolbarBinding.required(rootView, R.id.bottomNavigation);
        return new ActivityMainBinding((LinearLayout) rootView, toolbar, bottomNavigation);
    }
}
