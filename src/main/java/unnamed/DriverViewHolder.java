/*
 * Binds a driver row's three texts and sets one click listener per holder. On a tap, the listener
 * reads the Driver at the row's current position from the adapter's items and passes it under the
 * driver extra to DriverFormActivity.
 */
package unnamed;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.domain.entity.Driver;
import py.com.globalsat.mobiletracking.ui.driverform.DriverFormActivity;

/** A row of the drivers list; a tap opens the driver in the driver form. */
public final class DriverViewHolder extends RecyclerView.ViewHolder {
    public final TextView driverNameText;
    public final TextView cardIdText;
    public final TextView obsText;

    public DriverViewHolder(MultiTypeListAdapter adapter, ChannelPair binding) {
        super(binding.root);
        this.driverNameText = binding.driverNameText;
        this.cardIdText = binding.cardIdText;
        this.obsText = binding.obsText;
        itemView.setOnClickListener(view -> {
            // A row with no adapter position would index items with -1, so such taps are ignored.
            if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
            Driver driver = (Driver) adapter.items.get(getBindingAdapterPosition());
            // The adapter's owner must be a Fragment: its context builds the intent, and the
            // fragment starts the activity.
            Fragment fragment = (Fragment) adapter.owner;
            Intent intent = new Intent(fragment.requireContext(), DriverFormActivity.class);
            intent.putExtra("driver", driver);
            fragment.startActivity(intent);
        });
    }
}
