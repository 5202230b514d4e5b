// Stand-in for android-maps-utils' geometry Point (not served): a point on the projected plane.
package com.google.maps.android.geometry;

public class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
