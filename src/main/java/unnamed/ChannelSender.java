package unnamed;

/** State checks of the component plumbing (Hilt's Preconditions). */
public final class ChannelSender {
    private ChannelSender() {
    }

    public static void checkState(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
