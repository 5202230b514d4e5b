package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;

import java.util.List;

import py.com.globalsat.mobiletracking.domain.entity.Waypoint;
import py.com.globalsat.mobiletracking.ui.map.MapActivity;

/**
 * Draws the map's waypoints: a cluster as the marker_default_layout bubble showing how many
 * waypoints it holds, a single waypoint as a marker titled with its name.
 */
public final class WaypointRenderer extends MarkerRenderer {
    public ChannelPair iconGenerator;
    public MapActivity activity;
    public List waypoints;

    public WaypointRenderer(Context context, GoogleMap map, MapCameraController manager) {
        super(context, map, manager);
    }

    @Override
    protected void onBeforeClusterRendered(Cluster cluster, MarkerOptions options) {
        options.icon = BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon(String.valueOf(cluster.getSize())));
    }

    @Override
    protected void onBeforeClusterItemRendered(Object item, MarkerOptions options) {
        options.title = ((Waypoint) item).getName();
    }
}
