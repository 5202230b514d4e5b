package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import py.com.globalsat.mobiletracking.ui.map.MapActivity;

/** A tap on the map's position sheet opens it fully, or folds an open one back to its peek height. */
public final class SheetClickListener implements View.OnClickListener {
    public final MapActivity activity;
    public final int kind;

    public SheetClickListener(MapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        BottomSheetBehavior behavior = activity.bottomSheetBehavior;
        behavior.setState(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED
                ? BottomSheetBehavior.STATE_COLLAPSED : BottomSheetBehavior.STATE_EXPANDED);
    }
}
