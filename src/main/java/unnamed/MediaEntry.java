package unnamed;

import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;

/**
 * A media item as the camera screen assembles it by hand (MediaItem's own constructor is private):
 * the parts are handed on to a real MediaItem, kept in item.
 */
public final class MediaEntry {
    public final MediaItem item;

    public MediaEntry(String mediaId, Clipping clipping, PlaybackSettings settings, MediaItem.LiveConfiguration live,
            MediaMetadata metadata, MediaItem.RequestMetadata requestMetadata) {
        MediaItem.Builder builder = new MediaItem.Builder()
                .setMediaId(mediaId)
                .setClippingConfiguration(clipping.configuration)
                .setLiveConfiguration(live)
                .setMediaMetadata(metadata)
                .setRequestMetadata(requestMetadata);
        if (settings != null) {
            builder.setUri(settings.uri)
                    .setMimeType(settings.mimeType)
                    .setCustomCacheKey(settings.customCacheKey)
                    .setTag(settings.tag);
            if (settings.drm != null) {
                builder.setDrmConfiguration(settings.drm.configuration);
            }
        }
        this.item = builder.build();
    }
}
