package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

/**
 * Puts an event icon loaded by Picasso on a trip marker. Picasso keeps targets weakly, so the map
 * holds this one in a field until the icon arrives.
 */
public class MarkerIconTarget implements Target {
    public final Marker marker;

    public MarkerIconTarget(Marker marker) {
        this.marker = marker;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        if (marker != null) {
            marker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        AppLog.tree.logError(e, "Error loading the event icon");
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
