package unnamed;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;

/**
 * The marker clicks of the alert's trip map (kind 16) and the replay map (kind 23): the clicked
 * marker shows its info window and the camera stays where it is.
 */
public final class MapListener implements GoogleMap.OnMarkerClickListener {
    public final int kind;

    public MapListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        marker.showInfoWindow();
        return true;
    }
}
