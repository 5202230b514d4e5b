package unnamed;

import android.net.Uri;

import java.util.UUID;

/** MediaItem.DrmConfiguration.Builder as the camera screen reads it: a DRM scheme and its licence server. */
public final class DrmBuilder {
    public UUID scheme;
    public Uri licenseUri;
}
