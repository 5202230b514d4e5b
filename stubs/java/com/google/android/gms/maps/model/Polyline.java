// Stand-in for Google Maps' Polyline: a line kept by the map object (GoogleMap), drawn nowhere.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> owner;
    private final List<LatLng> points;
    private final float width;
    private final int color;

    /** owner is the map's polyline list; remove() takes the line out of it. */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.points);
        this.width = options.width;
        this.color = options.color;
    }

    public void remove() {
        owner.remove(this);
    }
}
