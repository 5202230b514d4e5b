package unnamed;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.Cluster;

/** A tap on a waypoint cluster zooms the map in on it, so its waypoints come apart. */
public final class ClusterClickHandler implements MapCameraController.OnClusterClickListener {
    public GoogleMap map;

    @Override
    public boolean onClusterClick(Cluster cluster) {
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), map.getCameraPosition().zoom + 2));
        return true;
    }
}
