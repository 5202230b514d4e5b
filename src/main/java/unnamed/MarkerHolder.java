package unnamed;

import com.google.android.gms.maps.model.Marker;

/**
 * Picasso target of a map marker's event icon: the downloaded image becomes the marker's icon. The
 * screen keeps this holder, since Picasso holds its targets only weakly.
 */
public final class MarkerHolder extends MarkerIconTarget {
    public MarkerHolder(Marker marker) {
        super(marker);
    }
}
