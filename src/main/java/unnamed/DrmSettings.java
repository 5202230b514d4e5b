package unnamed;

import androidx.media3.common.MediaItem;

/** The DRM configuration of a media item, made from a DrmBuilder that has a scheme. */
public final class DrmSettings {
    public final MediaItem.DrmConfiguration configuration;

    public DrmSettings(DrmBuilder builder) {
        this.configuration = new MediaItem.DrmConfiguration.Builder(builder.scheme).setLicenseUri(builder.licenseUri).build();
    }
}
