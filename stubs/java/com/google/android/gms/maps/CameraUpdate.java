// Stand-in for Google Maps' CameraUpdate: a camera move, applied by GoogleMap.moveCamera/animateCamera.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    /** The camera after this move, from the current camera and the map view's size in pixels. */
    abstract CameraPosition apply(CameraPosition current, int width, int height);
}
