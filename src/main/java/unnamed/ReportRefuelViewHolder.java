/*
 * Wraps one refuel row for the list. The binding's root becomes the item view, and its seven value
 * views are copied into final fields that the adapter fills on each bind.
 */
package unnamed;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Row of the refuel report list (ReportAdapter kind 0). */
public final class ReportRefuelViewHolder extends RecyclerView.ViewHolder {
    public final TextView locationView;
    public final TextView typeView;
    public final TextView dateView;
    public final TextView coordinatesView;
    public final TextView litersStartView;
    public final TextView refuelView;
    public final TextView litersEndView;

    public ReportRefuelViewHolder(ReportRefuelRowBinding binding) {
        // The root goes to super first, and RecyclerView.ViewHolder keeps it as itemView, the view
        // that is recycled.
        super(binding.root);
        locationView = binding.locationView;
        typeView = binding.typeView;
        dateView = binding.dateView;
        coordinatesView = binding.coordinatesView;
        litersStartView = binding.litersStartView;
        refuelView = binding.refuelView;
        litersEndView = binding.litersEndView;
    }
}
