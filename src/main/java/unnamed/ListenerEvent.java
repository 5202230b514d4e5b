package unnamed;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

/**
 * An event the player sends its listeners. Event 10, the only one the player sends this way, is the
 * error of a release that timed out.
 */
public final class ListenerEvent implements ListenerSet.Event<Player.Listener> {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void invoke(Player.Listener listener) {
        listener.onPlayerError(new PlaybackException("Player release timed out.", null, PlaybackException.ERROR_CODE_TIMEOUT));
    }
}
