/*
 * Flips a list item's expanded panel between shown and hidden on each click. It then copies the
 * result into the item's Position and into the adapter's expanded ids, and finally swaps the
 * chevron icon. The panel's visibility is the source of truth, and the entity flag and the id
 * collection are derived from it in that order.
 */
package unnamed;

import py.com.globalsat.mobiletracking.R;
import android.view.View;
import android.widget.ImageView;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.domain.entity.Position;

/**
 * Toggles the expanded panel of a position item and keeps the {@link Position}
 * entity and the adapter's expanded ids in sync.
 */
public final class ExpandToggleListener implements View.OnClickListener {
    /**
     * Holder, entity and adapter are fixed at construction, so each listener serves one bound
     * item.
     */
    public final PositionViewHolder holder;
    public final Position position;
    public final PositionAdapter adapter;

    @Override
    public void onClick(View v) {

        PositionViewHolder h = this.holder;

        View panelView = h.expandedPanel;
        ImageView icon = h.expandButton;

        // GONE is used rather than INVISIBLE, so a collapsed panel takes no layout space.
        int newVisibility = panelView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        panelView.setVisibility(newVisibility);
        boolean isNowVisible = h.expandedPanel.getVisibility() == View.VISIBLE;
        this.position.setExpanded(isNowVisible);

        Position position = this.position;
        PositionAdapter adapter = this.adapter;
        boolean expand = position.getExpanded();

        // The contains check keeps a single copy of the id even if this path runs for an item
        // whose id is already recorded.
        if (expand && !adapter.expandedIds.contains(position.getIdTrackedPosition()))
            adapter.expandedIds.add(Long.valueOf(position.getIdTrackedPosition()));

        else if (!position.getExpanded())
            adapter.expandedIds.remove(Long.valueOf(position.getIdTrackedPosition()));

        // The icon follows the stored flag: chevron up when expanded, chevron down when collapsed.
        boolean finalExpand = this.position.getExpanded();
        if (finalExpand) icon.setImageResource(R.drawable.chevron_up);
        else icon.setImageResource(R.drawable.chevron_down);
    }

    public ExpandToggleListener(PositionViewHolder holder, Position position, PositionAdapter adapter) {
        this.holder = holder;
        this.position = position;
        this.adapter = adapter;
    }
}
