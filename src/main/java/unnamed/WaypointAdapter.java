/*
 * Backs a list view of waypoints. getView fills each row's name and check box from the waypoints
 * list, reusing a recycled row when one is given. clearSelections resets every selected flag and
 * asks the list to redraw. Count, item and id all read the same list.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.Waypoint;

/** The rows of the waypoint picker: each waypoint's name with a check box showing its selection. */
public final class WaypointAdapter extends BaseAdapter {
    public WaypointSelectionDialogFragment owner;
    public ArrayList<Waypoint> items;
    /**
     * Starts empty, so the count is zero until waypoints are set.
     */
    public List<Waypoint> waypoints = new ArrayList<>();

    /** Unchecks every waypoint of the list. */
    public final void clearSelections() {
        for (Waypoint waypoint : waypoints) {
            waypoint.setSelected(false);
        }
        // Without this, the check boxes on screen keep their old ticks until some other redraw.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return waypoints.size();
    }

    @Override
    public Object getItem(int position) {
        return waypoints.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the waypoint's point id, not its position.
        return waypoints.get(position).getIdPoint();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in full below, so neither its text nor its tick carries over
        // from the waypoint it showed before.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waypoint, parent, false);
        Waypoint waypoint = waypoints.get(position);
        ((TextView) row.findViewById(R.id.rowText)).setText(waypoint.getName());
        ((CheckBox) row.findViewById(R.id.waypointCheckbox)).setChecked(waypoint.getSelected());
        return row;
    }
}
