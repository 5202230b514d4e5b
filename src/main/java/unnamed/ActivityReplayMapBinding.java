/*
 * Binds the replay map screen: bind looks up five ids and keeps the floating action button, the
 * toolbar binding and the positions list. It drops the bottom layout and the map progress bar
 * after looking them up.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/replay_map.xml (ReplayMapActivity). imageView8 is the positions list;
 * the item click handler names it positionGrid.
 */
public final class ActivityReplayMapBinding {
    public final RelativeLayout root;
    public final FloatingActionButton fab;
    public final ToolbarBinding toolbarBinding;
    public final ListView imageView8;

    /**
     * Stores the views as passed; bind supplies the ListView found under positionsList as
     * imageView8.
     */
    public ActivityReplayMapBinding(RelativeLayout root, FloatingActionButton fab, ToolbarBinding toolbarBinding,
            ListView imageView8) {
        this.root = root;
        this.fab = fab;
        this.toolbarBinding = toolbarBinding;
        this.imageView8 = imageView8;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public ListView getPositionGrid() {
        return imageView8;
    }

    public static ActivityReplayMapBinding bind(View rootView) {
        ToolbarBinding.<LinearLayout>required(rootView, R.id.bottomLayout);
        FloatingActionButton fab = ToolbarBinding.required(rootView, R.id.fab);
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar);
        ToolbarBinding.<ProgressBar>required(rootView, R.id.mapProgress);
        ListView list = ToolbarBinding.required(rootView, R.id.positionsList);
        // The root must be a RelativeLayout, or this cast throws ClassCastException.
        return new ActivityReplayMapBinding((RelativeLayout) rootView, fab, toolbar, list);
    }
}
