package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.Position;
import py.com.globalsat.mobiletracking.domain.entity.Target;

/**
 * The vehicle list's rows. titleMode "0" titles a row with the vehicle's name and subtitles it with
 * its plate; any other value the other way round. items holds the vehicles that match the search
 * text (all of them when it is empty); a tapped row goes to the listener.
 */
public final class VehicleListAdapter extends RecyclerView.Adapter<VehicleListAdapter.Holder> {
    public final String titleMode;
    public final VehicleSelectionListener listener;
    public List<Target> items = new ArrayList<>();
    private List<Target> targets = new ArrayList<>();
    private String filter = "";

    public VehicleListAdapter(String titleMode, VehicleSelectionListener listener) {
        this.titleMode = titleMode;
        this.listener = listener;
    }

    public void setTargets(List<Target> targets) {
        this.targets = targets;
        filter(filter);
    }

    /** Keeps the vehicles whose name or plate contains the text, ignoring case. */
    public void filter(String text) {
        filter = text;
        String wanted = text.toLowerCase(Locale.getDefault());
        List<Target> matching = new ArrayList<>();
        for (Target target : targets) {
            if (target.getIdent().toLowerCase(Locale.getDefault()).contains(wanted)
                    || target.getLicPlate().toLowerCase(Locale.getDefault()).contains(wanted)) {
                matching.add(target);
            }
        }
        items = matching;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.vehicle_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int index) {
        Target target = items.get(index);
        boolean byName = "0".equals(titleMode);
        holder.title.setText(byName ? target.getIdent() : target.getLicPlate());
        Position position = target.getPosition();
        String subtitle = byName ? target.getLicPlate() : target.getIdent();
        holder.subtitle.setText(position == null ? subtitle : subtitle + " - " + position.getEvent() + " - " + position.getGpsTime());
        holder.itemView.setOnClickListener(view -> listener.showVehicleOnMap(target));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView subtitle;

        public Holder(View view) {
            super(view);
            title = view.findViewById(R.id.vehicle_title);
            subtitle = view.findViewById(R.id.vehicle_subtitle);
        }
    }
}
