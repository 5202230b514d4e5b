// Stand-in for android-maps-utils' Cluster (not served): items drawn as one marker at one position.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T> {
    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
