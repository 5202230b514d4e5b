package unnamed;

import androidx.media3.common.MediaItem;

/**
 * A media source for one media item (media3-exoplayer's MediaSource is not served). Nothing is loaded
 * or decoded: its timeline is a single window showing the item, so the item stands for it.
 */
public final class PlayableSource {
    public final MediaItem timeline;

    public PlayableSource(MediaEntry entry) {
        this.timeline = entry.item;
    }
}
