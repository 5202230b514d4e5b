package unnamed;

import py.com.globalsat.mobiletracking.domain.entity.CameraDevice;

/** State of the camera list: initial, loading, then the loaded camera device or the load's error. */
public final class CameraListState {
    public static final CameraListState initial = new CameraListState(null, null);
    public static final CameraListState loading = new CameraListState(null, null);

    public final CameraDevice device;
    public final Throwable error;

    public CameraListState(CameraDevice device, Throwable error) {
        this.device = device;
        this.error = error;
    }
}
