package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import py.com.globalsat.mobiletracking.domain.entity.Waypoint;

/**
 * One name for two things. For the waypoint clusters (android-maps-utils' PreCachingAlgorithmDecorator)
 * it wraps the clustering store and keeps the clusters worked out for each whole zoom level until the
 * waypoints change. Built from a content URI (kind 14) it is the pre-25 InputContentInfoCompat that
 * keeps the content URI, its description and link.
 */
public final class ExecutorSupplier implements WaypointStore {
    public final WaypointStore store;
    public final Uri contentUri;
    public final ClipDescription description;
    public final Uri linkUri;
    private final Map<Integer, Set> cache = new HashMap<>();

    public ExecutorSupplier(WaypointStore store) {
        this.store = store;
        this.contentUri = null;
        this.description = null;
        this.linkUri = null;
    }

    public ExecutorSupplier(Uri contentUri, ClipDescription description, Uri linkUri, int kind) {
        this.store = null;
        this.contentUri = contentUri;
        this.description = description;
        this.linkUri = linkUri;
    }

    @Override
    public void addWaypoint(Waypoint waypoint) {
        store.addWaypoint(waypoint);
        clearCache();
    }

    @Override
    public void clearWaypoints() {
        store.clearWaypoints();
        clearCache();
    }

    /** Drops every waypoint and the clusters worked out for them. */
    public void reset() {
        clearWaypoints();
    }

    @Override
    public Collection getWaypoints() {
        return store.getWaypoints();
    }

    /** The clusters (of type Cluster) at the whole zoom level below zoomLevel, worked out once per level. */
    @Override
    public Set findWaypointsNear(double zoomLevel) {
        int level = (int) zoomLevel;
        synchronized (cache) {
            Set clusters = cache.get(level);
            if (clusters == null) {
                clusters = store.findWaypointsNear(level);
                cache.put(level, clusters);
            }
            return clusters;
        }
    }

    private void clearCache() {
        synchronized (cache) {
            cache.clear();
        }
    }
}
