package unnamed;

import java.util.List;

/** Tells the player's internal side the new playlist, the entry to start at and where in it (microseconds). */
public final class SetSourcesMessage {
    public final List holders;
    public final ShuffleOrder shuffleOrder;
    public final int windowIndex;
    public final long positionUs;

    public SetSourcesMessage(List holders, ShuffleOrder shuffleOrder, int windowIndex, long positionUs) {
        this.holders = holders;
        this.shuffleOrder = shuffleOrder;
        this.windowIndex = windowIndex;
        this.positionUs = positionUs;
    }
}
