package unnamed;

import android.view.View;

import py.com.globalsat.mobiletracking.ui.map.MapActivity;

/**
 * The retry actions of the map's snackbars: 2 (live data) and 4 (vehicle) refresh again; 5 (a
 * failed logout) ends the session on this device.
 */
public final class MapClickListener implements View.OnClickListener {
    public final MapActivity activity;
    public final int kind;

    public MapClickListener(MapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 5) {
            activity.logout();
        } else {
            activity.refreshCars();
        }
    }
}
