/*
 * Collects the map screen's views in one pass: bind looks each view up by id under the root and
 * builds nested bindings for the position sheet and the toolbar. It then passes everything to the
 * constructor, which stores it as given. The screen carries two progress bars, loading and
 * progressCar, and a speed-dial button with its overlay layout.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentContainerView;

import com.leinardi.android.speeddial.SpeedDialOverlayLayout;
import com.leinardi.android.speeddial.SpeedDialView;

import py.com.globalsat.mobiletracking.R;

/**
 * View binding of res/layout/activity_map.xml (MapActivity). contentLayout is the root again, the
 * layout that snackbars attach to; listView and positionGrid are other callers' names for
 * positionsList.
 */
public final class ActivityMapBinding {
    public final RelativeLayout root;
    public final LinearLayout bottomContainer;
    public final RelativeLayout contentLayout;
    /**
     * Nested binding of the position sheet, built from the sheet's LinearLayout rather than from
     * the whole screen.
     */
    public final PositionSheetBinding positionSheet;
    public final ToolbarBinding toolbarContainer;
    public final ProgressBar loading;
    public final SpeedDialOverlayLayout overlaySheet;
    public final RelativeLayout positionsContainer;
    public final ListView positionsList;
    public final ProgressBar progressCar;
    public final SpeedDialView speedDial;

    /**
     * Takes root and contentLayout as separate parameters, even though bind passes the same object
     * for both.
     */
    public ActivityMapBinding(RelativeLayout root, LinearLayout bottomContainer, RelativeLayout contentLayout,
            PositionSheetBinding positionSheet, ToolbarBinding toolbarContainer, ProgressBar loading,
            SpeedDialOverlayLayout overlaySheet, RelativeLayout positionsContainer, ListView positionsList,
            ProgressBar progressCar, SpeedDialView speedDial) {
        this.root = root;
        this.bottomContainer = bottomContainer;
        this.contentLayout = contentLayout;
        this.positionSheet = positionSheet;
        this.toolbarContainer = toolbarContainer;
        this.loading = loading;
        this.overlaySheet = overlaySheet;
        this.positionsContainer = positionsContainer;
        this.positionsList = positionsList;
        this.progressCar = progressCar;
        this.speedDial = speedDial;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    public ListView getListView() {
        return positionsList;
    }

    public ListView getPositionGrid() {
        return positionsList;
    }

    public static ActivityMapBinding bind(View rootView) {
        LinearLayout bottomContainer = ToolbarBinding.required(rootView, R.id.bottom_container);
        // Only the binding built by PositionSheetBinding.bind is kept; the sheet's LinearLayout
        // itself gets no field here.
        PositionSheetBinding positionSheet = PositionSheetBinding.bind(
                ToolbarBinding.<LinearLayout>required(rootView, R.id.position_sheet));
        ToolbarBinding toolbar = ToolbarBinding.requiredToolbar(rootView, R.id.toolbar_container);
        // The fragment container is looked up but not stored; the binding has no field for it.
        ToolbarBinding.<FragmentContainerView>required(rootView, R.id.fragment_container);
        ProgressBar loading = ToolbarBinding.required(rootView, R.id.loading);
        SpeedDialOverlayLayout overlaySheet = ToolbarBinding.required(rootView, R.id.overlay_sheet);
        RelativeLayout positionsContainer = ToolbarBinding.required(rootView, R.id.positions_container);
        ListView positionsList = ToolbarBinding.required(rootView, R.id.positions_list);
        ProgressBar progressCar = ToolbarBinding.required(rootView, R.id.progress_car);
        SpeedDialView speedDial = ToolbarBinding.required(rootView, R.id.speed_dial);
        // One cast supplies both root and contentLayout. A root of another class throws
        // ClassCastException here, after every lookup above has run.
        RelativeLayout root = (RelativeLayout) rootView;
        return new ActivityMapBinding(root, bottomContainer, root, positionSheet, toolbar, loading, overlaySheet,
                positionsContainer, positionsList, progressCar, speedDial);
    }
}
