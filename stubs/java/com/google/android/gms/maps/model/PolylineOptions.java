// Stand-in for Google Maps' PolylineOptions. The app's code (built with the library's setters inlined)
// writes width and color and adds to points directly, so they are public fields here.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    public final List<LatLng> points = new ArrayList<>();
    public float width = 10.0f;
    public int color = 0xff000000;
}
