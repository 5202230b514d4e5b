package unnamed;

import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;

import py.com.globalsat.mobiletracking.domain.entity.Position;
import py.com.globalsat.mobiletracking.ui.alert.AlertRecentTripActivity;

/**
 * Kind 0, the recent-trip screen's button: back to the alert's own position, its marker and the
 * alert zoom, with no list row selected.
 */
public final class ClickHandler implements View.OnClickListener {
    public final AlertRecentTripActivity activity;
    public final int kind;

    public ClickHandler(AlertRecentTripActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (activity.googleMap == null) {
            return;
        }
        Position position = activity.trackedPosition;
        activity.currentMarker = activity.addPositionMarker(position, false, 0.0);
        activity.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(position.getLatLng(), 15.0F));
        activity.lastPosition = null;
        activity.viewBinding.list.clearChoices();
    }
}
