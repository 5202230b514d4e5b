package unnamed;

import androidx.media3.common.MediaItem;

/** MediaItem clipping properties as the camera screen builds them from a clipping builder. */
public final class Clipping {
    public final MediaItem.ClippingConfiguration configuration;

    public Clipping(MediaItem.ClippingConfiguration.Builder builder) {
        this.configuration = builder.build();
    }
}
