package unnamed;

import android.widget.Toast;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import py.com.globalsat.mobiletracking.R;
import py.com.globalsat.mobiletracking.ui.cameraplayer.CameraVideoPlayerActivity;

/** Playback listener of the camera video: a stream that fails to play is logged and reported. */
public final class PlayerEventListener implements Player.Listener {
    public final CameraVideoPlayerActivity activity;

    public PlayerEventListener(CameraVideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        AppLog.logger.e(error, "Error playing %s", activity.camUrl);
        Toast.makeText(activity, R.string.error_loading, Toast.LENGTH_LONG).show();
    }
}
