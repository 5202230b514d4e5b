/*
 * Binds the vehicle's configuration parameters, held in items, to rows inflated from one item
 * layout. Each row's name and status come from the parameter and the activity's resources. The
 * click handler is set anew on every bind. Whoever replaces items must then call refresh, because
 * the adapter does not watch the list.
 */
package unnamed;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.VehicleConfigParam;
import py.com.globalsat.mobiletracking.ui.vehicleconfigform.VehicleConfigFormActivity;
import py.com.globalsat.mobiletracking.ui.vehicleconfiglist.VehicleConfigListActivity;

/**
 * The configuration parameters of the vehicle: each row shows the parameter's name and, for the
 * ones the tracker keeps, the state of its stored setting; a tap opens the parameter's form page.
 */
public final class ConfigParamAdapter extends RecyclerView.Adapter<ConfigParamAdapter.Holder> {
    public final VehicleConfigListActivity activity;
    /**
     * Starts as an empty list so the adapter can count rows before any data arrives; items are
     * cast to VehicleConfigParam when bound.
     */
    public List items = java.util.Collections.emptyList();

    public ConfigParamAdapter(VehicleConfigListActivity activity) {
        this.activity = activity;
    }

    /** Redraws every row after items was replaced. */
    public final void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows rather than throwing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_config_param_item, parent, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        VehicleConfigParam param = (VehicleConfigParam) items.get(position);
        // A name resource id of -1 means there is no string resource, so the parameter's own name
        // text is shown instead.
        holder.nameText.setText(param.getNameResourceId() != -1 ? activity.getString(param.getNameResourceId()) : param.getName());
        String[] statuses = activity.getResources().getStringArray(R.array.vehicle_config_status);
        // The status shows only for embeddable parameters whose status is a valid index into the
        // status array; with three entries, status 3 or -1 hides the view.
        boolean known = param.isEmbeddable() && param.getStatus() >= 0 && param.getStatus() < statuses.length;
        holder.statusText.setText(known ? statuses[param.getStatus()] : "");
        holder.statusText.setVisibility(known ? View.VISIBLE : View.GONE);
        // Holders are recycled, so the listener is replaced on each bind and captures the
        // parameter now at this position.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(activity, VehicleConfigFormActivity.class);
            intent.putExtra("ID_PARAM", param.getId());
            activity.startActivity(intent);
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView statusText;

        public Holder(View view) {
            super(view);
            nameText = view.findViewById(R.id.configParamName);
            statusText = view.findViewById(R.id.configParamStatus);
        }
    }
}
