/*
 * Adapts an untyped items list to recycled item_event rows. getView checks each item's type on its
 * own, so one list can hold both Event and NewEvent entries. Each row's text and checkbox come
 * from that item.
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
import py.com.globalsat.mobiletracking.domain.entity.Event;
import py.com.globalsat.mobiletracking.domain.entity.NewEvent;
import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterActivity;

/**
 * List of selectable events, a checkbox row each: the replay filter's events (Event) or the stop
 * events of the selection dialog (NewEvent). A row shows the event's name and selected flag.
 */
public final class EventListAdapter extends BaseAdapter {
    public final int kind;
    public ReplayFilterActivity activity;
    public EventSelectionDialogFragment dialog;
    /**
     * The dialog constructor stores the caller's list itself rather than a copy. Later changes to
     * that list show up here after notifyDataSetChanged.
     */
    public List items = new ArrayList();

    public EventListAdapter(int kind) {
        this.kind = kind;
    }

    public EventListAdapter(EventSelectionDialogFragment dialog, ArrayList<Object> items) {
        this.kind = 0;
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so a row's id changes when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is. A new one is inflated unattached, because the ListView
        // attaches rows itself.
        View row = convertView != null ? convertView
                : LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false);
        Object item = items.get(position);
        boolean selected;
        String name;
        if (item instanceof NewEvent) {
            selected = ((NewEvent) item).getSelected();
            name = ((NewEvent) item).getEventName();
        } else {
            selected = ((Event) item).getSelected();
            name = ((Event) item).getEventName();
        }
        ((TextView) row.findViewById(R.id.rowText)).setText(name);
        ((CheckBox) row.findViewById(R.id.cbSelected)).setChecked(selected);
        return row;
    }
}
