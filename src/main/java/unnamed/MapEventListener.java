package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import py.com.globalsat.mobiletracking.ui.alert.AlertRecentTripActivity;

/**
 * Listeners of the alert's recent-trip map: kind 0 a marker click shows that marker's details where
 * it is (the camera stays), kinds 1 and 2 a click or long click on the map hides the current
 * marker's details.
 */
public final class MapEventListener implements GoogleMap.OnMarkerClickListener, GoogleMap.OnMapClickListener,
        GoogleMap.OnMapLongClickListener {
    public final AlertRecentTripActivity activity;
    public final int kind;

    public MapEventListener(AlertRecentTripActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        return true;
    }

    @Override
    public void onMapClick(LatLng point) {
        hideDetails();
    }

    @Override
    public void onMapLongClick(LatLng point) {
        hideDetails();
    }

    private void hideDetails() {
        Marker marker = activity.currentMarker;
        if (marker != null) {
            marker.hideInfoWindow();
        }
    }
}
