// Stand-in for Google Maps' MarkerOptions. The app's code (built with the library's setters inlined)
// writes visible, flat, anchorU/anchorV, icon, zIndex, title and snippet directly, so they are public
// fields here.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;
    public boolean visible = true;
    public boolean flat;
    public float anchorU = 0.5f;
    public float anchorV = 1.0f;
    public BitmapDescriptor icon;
    public float zIndex;
    public String title;
    public String snippet;

    public MarkerOptions position(LatLng latLng) {
        if (latLng == null) {
            throw new IllegalArgumentException("latlng cannot be null - a position is required.");
        }
        position = latLng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
