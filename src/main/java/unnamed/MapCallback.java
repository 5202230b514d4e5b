/*
 * Reads the activity's currentMarker when the map finishes loading rather than at construction, so
 * a marker set after this callback was registered is still shown.
 */
package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

import py.com.globalsat.mobiletracking.ui.alert.AlertRecentTripActivity;

/** Kind 0: once the alert's map has loaded, the alert's marker shows its details. */
public final class MapCallback implements GoogleMap.OnMapLoadedCallback {
    public final int kind;
    public final AlertRecentTripActivity activity;

    public MapCallback(int kind, AlertRecentTripActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        Marker marker = activity.currentMarker;
        // With no marker yet, the map loads with no window open.
        if (marker != null) {
            marker.showInfoWindow();
        }
    }
}
