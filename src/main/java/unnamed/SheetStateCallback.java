package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/** Follows the map's position sheet; its state changes are only logged. */
public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback {
    @Override
    public void onStateChanged(View bottomSheet, int newState) {
        AppLog.tree.debug("Position sheet state %d", newState);
    }

    @Override
    public void onSlide(View bottomSheet, float slideOffset) {
    }
}
