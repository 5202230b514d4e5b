/*
 * Holds one POI visit row for the list. It takes the binding's root as its item view and copies
 * the six value views into fields that the adapter sets text on.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the POI report list (ReportAdapter kind 1). */
public final class ReportTripPoiViewHolder extends RecyclerView.ViewHolder {
    public final TextView poiNameView;
    public final TextView enterDateView;
    public final TextView enterEventView;
    public final TextView exitDateView;
    public final TextView exitEventView;
    public final TextView stayView;

    public ReportTripPoiViewHolder(ReportTripPoiRowBinding binding) {
        // Passing the binding's root up lets RecyclerView recycle this whole row as one item view.
        super(binding.root);
        poiNameView = binding.poiNameView;
        enterDateView = binding.enterDateView;
        enterEventView = binding.enterEventView;
        exitDateView = binding.exitDateView;
        exitEventView = binding.exitEventView;
        stayView = binding.stayView;
    }
}
