/*
 * Holds one positions-report row for a RecyclerView. It hands the binding's root to the base
 * holder as the item view and copies the ten text views from the binding, so an adapter can fill
 * them directly. The binding itself is not kept.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the positions report (trip_position item): the binding's text views. */
public final class TripPositionViewHolder extends RecyclerView.ViewHolder {
    public final TextView eventText;
    public final TextView gpsTimeText;
    public final TextView locationText;
    public final TextView ignitionText;
    public final TextView speedText;
    public final TextView coordinatesText;
    public final TextView odometerLabel;
    public final TextView odometerText;
    public final TextView driverIdText;
    public final TextView driverIdLabel;

    public TripPositionViewHolder(TripPositionBinding binding) {
        // This root is the item view that RecyclerView recycles, and the text views copied below
        // all sit inside it.
        super(binding.root);
        eventText = binding.eventText;
        gpsTimeText = binding.gpsTimeText;
        locationText = binding.locationText;
        ignitionText = binding.ignitionText;
        speedText = binding.speedText;
        coordinatesText = binding.coordinatesText;
        odometerLabel = binding.odometerLabel;
        odometerText = binding.odometerText;
        driverIdText = binding.driverIdText;
        driverIdLabel = binding.driverIdLabel;
    }
}
