package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import py.com.globalsat.mobiletracking.ui.replay.ReplayMapActivity;

/** A tap on the info window of a replay marker (kind 14) closes it. */
public final class InfoWindowListener implements GoogleMap.OnInfoWindowClickListener {
    public final int kind;
    public final ReplayMapActivity activity;

    public InfoWindowListener(int kind, ReplayMapActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        marker.hideInfoWindow();
    }
}
