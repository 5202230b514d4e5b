package unnamed;

import android.content.Context;

/**
 * Stands in for ExoPlayer.Builder (media3-exoplayer is not served) as the camera screen uses it: it is
 * built once (the screen sets built itself) into a PlayerImpl.
 */
public final class PlayerBuilder {
    public final Context context;
    public boolean built;

    public PlayerBuilder(Context context) {
        this.context = context;
    }
}
