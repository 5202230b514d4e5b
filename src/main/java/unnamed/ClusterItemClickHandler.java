/*
 * Handles a tap on one waypoint of the map's clusters. The item is cast to Waypoint, the camera
 * glides to it and a short toast shows its name.
 */
package unnamed;

import android.widget.Toast;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;

import py.com.globalsat.mobiletracking.domain.entity.Waypoint;
import py.com.globalsat.mobiletracking.ui.map.MapActivity;

/** A tap on a single waypoint centres the map on it and shows its name. */
public final class ClusterItemClickHandler implements MapCameraController.OnClusterItemClickListener {
    public final MapActivity activity;
    public final GoogleMap map;

    public ClusterItemClickHandler(MapActivity activity, GoogleMap map) {
        this.activity = activity;
        this.map = map;
    }

    @Override
    public boolean onClusterItemClick(Object item) {
        // The cluster must hold only waypoints; an item of any other type throws
        // ClassCastException here.
        Waypoint waypoint = (Waypoint) item;
        // Keeping the current zoom centres the waypoint without zooming in or out, unlike the
        // cluster tap.
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(waypoint.getPosition(), map.getCameraPosition().zoom));
        Toast.makeText(activity, waypoint.getName(), Toast.LENGTH_SHORT).show();
        // Returning true reports the tap as handled.
        return true;
    }
}
