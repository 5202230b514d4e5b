// Stand-in for Google Maps' Projection: what part of the world the map view shows, worked out from the
// camera and the view's size with the Web Mercator projection the map uses (256 px world at zoom 0).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    private final CameraPosition camera;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    public VisibleRegion getVisibleRegion() {
        double worldSize = 256.0 * Math.pow(2.0, camera.zoom);
        double centerX = lngToX(camera.target.longitude) * worldSize;
        double centerY = latToY(camera.target.latitude) * worldSize;
        double west = xToLng((centerX - width / 2.0) / worldSize);
        double east = xToLng((centerX + width / 2.0) / worldSize);
        double north = yToLat((centerY - height / 2.0) / worldSize);
        double south = yToLat((centerY + height / 2.0) / worldSize);
        // A view wider than the world shows every longitude.
        if (width >= worldSize) {
            west = -180.0;
            east = 180.0;
        }
        LatLng nearLeft = new LatLng(south, west);
        LatLng nearRight = new LatLng(south, east);
        LatLng farLeft = new LatLng(north, west);
        LatLng farRight = new LatLng(north, east);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }

    /** Longitude as a fraction of the world's width, 0 at -180. */
    static double lngToX(double lng) {
        return lng / 360.0 + 0.5;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    static double latToY(double lat) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, lat))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double xToLng(double x) {
        double lng = (x - 0.5) * 360.0;
        return ((lng + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
    }

    static double yToLat(double y) {
        double clamped = Math.max(0.0, Math.min(1.0, y));
        return 90.0 - Math.toDegrees(2 * Math.atan(Math.exp((clamped - 0.5) * 2 * Math.PI)));
    }
}
