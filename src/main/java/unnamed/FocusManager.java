package unnamed;

/**
 * The player's audio focus (ExoPlayer's AudioFocusManager). Nothing is decoded or played out, so focus
 * is never requested and abandoning it only drops the request flag.
 */
public final class FocusManager {
    public Object listener;
    public boolean focusRequested;

    public void abandon() {
        focusRequested = false;
    }
}
