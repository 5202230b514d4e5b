package unnamed;

import com.leinardi.android.speeddial.SpeedDialView;

import py.com.globalsat.mobiletracking.ui.map.MapActivity;

/**
 * The map's speed dial: the main button only opens and closes the dial (returning false lets the
 * dial toggle); its opening and closing are only logged.
 */
public final class SpeedDialChangeListener implements SpeedDialView.OnChangeListener {
    public final int kind;
    public final MapActivity activity;

    public SpeedDialChangeListener(int kind, MapActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public boolean onMainActionSelected() {
        return false;
    }

    @Override
    public void onToggleChanged(boolean isOpen) {
        AppLog.tree.debug("Speed dial open: %s", isOpen);
    }
}
