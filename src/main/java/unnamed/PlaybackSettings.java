package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * A media item's local configuration (MediaItem.LocalConfiguration, whose constructor is not public) as
 * the camera screen passes it: where the media is and how to fetch it.
 */
public final class PlaybackSettings {
    public final Uri uri;
    public final String mimeType;
    public final DrmSettings drm;
    public final Object adsConfiguration;
    public final List streamKeys;
    public final String customCacheKey;
    public final Object subtitleConfigurations;
    public final Object tag;

    public PlaybackSettings(Uri uri, String mimeType, DrmSettings drm, Object adsConfiguration, List streamKeys,
            String customCacheKey, Object subtitleConfigurations, Object tag) {
        this.uri = uri;
        this.mimeType = mimeType;
        this.drm = drm;
        this.adsConfiguration = adsConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        this.tag = tag;
    }
}
