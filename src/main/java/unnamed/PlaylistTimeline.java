/*
 * Shows the player's playlist entries as a media3 Timeline where entry i is both window i and
 * period i. Window and period indices are therefore the same number, and every uid comes from a
 * holder's uid field.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Timeline;

import java.util.List;

/**
 * The timeline of the player's playlist: one window with one period per entry, in playlist order.
 * The entries are live camera streams, so no duration is known.
 */
public final class PlaylistTimeline extends Timeline {
    public final List<HolderInfo> holders;
    public final ShuffleOrder shuffleOrder;
    public final int windowCount;

    public PlaylistTimeline(List<HolderInfo> holders, ShuffleOrder shuffleOrder) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.windowCount = holders.size();
    }

    @Override
    public int getWindowCount() {
        return windowCount;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        HolderInfo holder = holders.get(windowIndex);
        // Window i spans only period i, since its first and last period index are both
        // windowIndex. It is dynamic and not seekable, and its start times and duration stay
        // unset.
        return window.set(holder.uid, holder.item, null, C.TIME_UNSET, C.TIME_UNSET, C.TIME_UNSET, false, true,
                holder.item.liveConfiguration, 0, C.TIME_UNSET, windowIndex, windowIndex, 0);
    }

    @Override
    public int getPeriodCount() {
        return windowCount;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        Object uid = holders.get(periodIndex).uid;
        // Both ids are filled only when setIds is true; otherwise they stay null.
        return period.set(setIds ? uid : null, setIds ? uid : null, periodIndex, C.TIME_UNSET, 0);
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        // Linear scan using equals. With holders [a, b], the uid of b gives 1 and an unknown uid
        // gives C.INDEX_UNSET, which currentIndexOf turns into 0.
        for (int i = 0; i < windowCount; i++) {
            if (holders.get(i).uid.equals(uid)) {
                return i;
            }
        }
        return C.INDEX_UNSET;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        return holders.get(periodIndex).uid;
    }
}
