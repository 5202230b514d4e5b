// Stand-in for android-maps-utils' MarkerManager (not served): sorts a map's markers into collections and
// hands a click on a marker to the listener of the collection it belongs to. The app's code (with the
// library's setters inlined) writes a collection's click listeners directly, so they are public fields.
package com.google.maps.android.collections;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class MarkerManager implements GoogleMap.OnMarkerClickListener, GoogleMap.OnInfoWindowClickListener {
    private final GoogleMap map;
    private final Map<Marker, Collection> owners = new HashMap<>();

    public MarkerManager(GoogleMap map) {
        this.map = map;
    }

    public Collection newCollection() {
        return new Collection();
    }

    /** Takes a marker off the map and out of its collection; false when no collection holds it. */
    public boolean remove(Marker marker) {
        Collection collection = owners.get(marker);
        return collection != null && collection.remove(marker);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Collection collection = owners.get(marker);
        return collection != null && collection.clickListener != null && collection.clickListener.onMarkerClick(marker);
    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Collection collection = owners.get(marker);
        if (collection != null && collection.infoWindowClickListener != null) {
            collection.infoWindowClickListener.onInfoWindowClick(marker);
        }
    }

    public class Collection {
        private final Set<Marker> markers = new LinkedHashSet<>();
        public GoogleMap.OnMarkerClickListener clickListener;
        public GoogleMap.OnInfoWindowClickListener infoWindowClickListener;

        public Marker addMarker(MarkerOptions options) {
            Marker marker = map.addMarker(options);
            add(marker);
            return marker;
        }

        /** Takes a marker already on the map into this collection. */
        public void add(Marker marker) {
            markers.add(marker);
            owners.put(marker, this);
        }

        public boolean remove(Marker marker) {
            if (!markers.remove(marker)) {
                return false;
            }
            owners.remove(marker);
            marker.remove();
            return true;
        }

        public void clear() {
            for (Marker marker : markers) {
                owners.remove(marker);
                marker.remove();
            }
            markers.clear();
        }
    }
}
