/*
 * Holds one trip/stop row for the list. The binding's root becomes the item view, and ten of its
 * views are copied into fields: the seven value texts plus the distance, driver id and detail
 * labels. This lets the adapter set the labels per row as well as the values.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the trip/stop report list (ReportAdapter's other kinds). */
public final class ReportTripStopViewHolder extends RecyclerView.ViewHolder {
    public final TextView descriptionView;
    public final TextView startDateView;
    public final TextView endDateView;
    public final TextView timeView;
    public final TextView distanceView;
    public final TextView distanceLabelView;
    public final TextView avgSpeedView;
    public final TextView avgSpeedLabelView;
    public final TextView driverIdView;
    public final TextView driverIdLabelView;

    public ReportTripStopViewHolder(ReportTripStopRowBinding binding) {
        // The binding's root is handed to super, which keeps it as the itemView that RecyclerView
        // recycles.
        super(binding.root);
        descriptionView = binding.descriptionView;
        startDateView = binding.startDateView;
        endDateView = binding.endDateView;
        timeView = binding.timeView;
        distanceView = binding.distanceView;
        distanceLabelView = binding.distanceLabelView;
        avgSpeedView = binding.avgSpeedView;
        avgSpeedLabelView = binding.avgSpeedLabelView;
        driverIdView = binding.driverIdView;
        driverIdLabelView = binding.driverIdLabelView;
    }
}
