package unnamed;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import py.com.globalsat.mobiletracking.domain.entity.Waypoint;

/**
 * Draws the waypoint clusters of a MapCameraController (android-maps-utils' DefaultClusterRenderer,
 * not served): a cluster of two or more waypoints as one marker in the controller's cluster
 * collection, a lone waypoint as its own marker in the item collection, and clicks on those markers
 * go to the cluster and item click listeners. Subclasses dress the markers up before they are added.
 */
public class MarkerRenderer {
    public final Context context;
    public final GoogleMap map;
    public final MapCameraController manager;
    public MapCameraController.OnClusterClickListener clusterClickListener;
    public MapCameraController.OnClusterItemClickListener clusterItemClickListener;
    private final Map<Marker, Cluster> clusterOf = new HashMap<>();
    private final Map<Marker, Object> itemOf = new HashMap<>();

    public MarkerRenderer(Context context, GoogleMap map, MapCameraController manager) {
        this.context = context;
        this.map = map;
        this.manager = manager;
    }

    /** Hooks the clicks on the controller's marker collections up to this renderer's listeners. */
    public void onAdd() {
        manager.markers.clickListener = marker ->
                clusterItemClickListener != null && clusterItemClickListener.onClusterItemClick(itemOf.get(marker));
        manager.clusterMarkers.clickListener = marker ->
                clusterClickListener != null && clusterClickListener.onClusterClick(clusterOf.get(marker));
    }

    /** Replaces the markers on the map by those of the given clusters. */
    public void onClustersChanged(Set<? extends Cluster> clusters) {
        manager.markers.clear();
        manager.clusterMarkers.clear();
        itemOf.clear();
        clusterOf.clear();
        for (Cluster cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                clusterOf.put(manager.clusterMarkers.addMarker(options), cluster);
            } else {
                for (Object item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(((Waypoint) item).getPosition());
                    onBeforeClusterItemRendered(item, options);
                    itemOf.put(manager.markers.addMarker(options), item);
                }
            }
        }
    }

    protected boolean shouldRenderAsCluster(Cluster cluster) {
        return cluster.getSize() > 1;
    }

    protected void onBeforeClusterRendered(Cluster cluster, MarkerOptions options) {
    }

    protected void onBeforeClusterItemRendered(Object item, MarkerOptions options) {
    }
}
