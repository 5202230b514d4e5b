// Stand-in for Google Maps' CameraUpdateFactory: builds the camera moves the app asks for.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return position;
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
            }
        };
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit inside the view less padding
     * pixels on each side. Like the real map, it needs the view to have been laid out.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int width, int height) {
                if (width <= 0 || height <= 0) {
                    throw new IllegalStateException("Map size can't be 0. Most likely, layout has not yet occured for the map view.");
                }
                double west = Projection.lngToX(bounds.southwest.longitude);
                double east = Projection.lngToX(bounds.northeast.longitude);
                if (east < west) {
                    east += 1.0;
                }
                double top = Projection.latToY(bounds.northeast.latitude);
                double bottom = Projection.latToY(bounds.southwest.latitude);
                double usableWidth = Math.max(1, width - 2 * padding);
                double usableHeight = Math.max(1, height - 2 * padding);
                double zoomX = east > west ? log2(usableWidth / (256.0 * (east - west))) : 21.0;
                double zoomY = bottom > top ? log2(usableHeight / (256.0 * (bottom - top))) : 21.0;
                // The zoom is held to a fixed 0 to 21 here; on a real GoogleMap the limits depend
                // on the map type and on any min or max zoom preference set.
                float zoom = (float) Math.max(0.0, Math.min(21.0, Math.min(zoomX, zoomY)));
                LatLng center = new LatLng(Projection.yToLat((top + bottom) / 2), Projection.xToLng((west + east) / 2));
                return new CameraPosition(center, zoom, 0.0f, 0.0f);
            }
        };
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2.0);
    }
}
