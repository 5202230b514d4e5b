package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import py.com.globalsat.mobiletracking.domain.entity.Alert;

/**
 * One row of AlertAdapter (alert_item): the vehicle, the event, its speed, GPS time and place, and
 * the two icons of which the adapter shows one. Tapping the row hands its alert to the adapter's
 * host (AlertListener.onAlert).
 */
public final class AlertViewHolder extends RecyclerView.ViewHolder {
    public final AlertAdapter adapter;
    public final View rowView;
    public final TextView identifier;
    public final TextView eventName;
    public final TextView speed;
    public final TextView datagps;
    public final TextView location;
    public final ImageView checkOn;
    public final ImageView checkOff;

    public AlertViewHolder(AlertAdapter adapter, AlertTripBinding binding) {
        super(binding.rootView);
        this.adapter = adapter;
        this.rowView = binding.rowLayout;
        this.identifier = binding.identifier;
        this.eventName = binding.eventName;
        this.speed = binding.speed;
        this.datagps = binding.datagps;
        this.location = binding.location;
        this.checkOn = binding.checkOn;
        this.checkOff = binding.checkOff;
        rowView.setOnClickListener(view -> {
            int position = getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) {
                ((AlertListener) adapter.host).onAlert((Alert) adapter.alerts.get(position));
            }
        });
    }
}
