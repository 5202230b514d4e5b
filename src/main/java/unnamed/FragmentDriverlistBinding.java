/*
 * Holds the drivers list layout's views, found once by id so callers reach them as fields. bind
 * takes the already inflated root and fetches the list, the add button and the progress bar
 * through ToolbarBinding.required. It passes them with the root to the constructor, and getRoot
 * hands the root back as the fragment's view.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import py.com.globalsat.mobiletracking.R;

/** View binding of res/layout/fragment_driverlist.xml (DriversListFragment). */
public final class FragmentDriverlistBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final FloatingActionButton actionButton;
    public final ProgressBar progressBar;

    public FragmentDriverlistBinding(ConstraintLayout root, RecyclerView recyclerView,
            FloatingActionButton actionButton, ProgressBar progressBar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * rootView must itself be a ConstraintLayout, or the cast in the return throws
     * ClassCastException.
     */
    public static FragmentDriverlistBinding bind(View rootView) {
        RecyclerView recyclerView = ToolbarBinding.required(rootView, R.id.driversList);
        FloatingActionButton actionButton = ToolbarBinding.required(rootView, R.id.fabAddDriver);
        ProgressBar progressBar = ToolbarBinding.required(rootView, R.id.progress_bar);
        return new FragmentDriverlistBinding((ConstraintLayout) rootView, recyclerView, actionButton, progressBar);
    }
}
