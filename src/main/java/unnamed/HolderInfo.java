package unnamed;

import androidx.media3.common.MediaItem;

/** What the player keeps of a playlist entry: its uid and the item its timeline shows. */
public final class HolderInfo {
    public final Object uid;
    public final MediaItem item;

    public HolderInfo(Object uid, MediaItem item) {
        this.uid = uid;
        this.item = item;
    }
}
