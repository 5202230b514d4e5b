package unnamed;

/** The vehicle list's first messages state: none loaded. */
public final class MessagesStates {
    public static final Object INITIAL = MessagesIdle.INSTANCE;

    private MessagesStates() {
    }
}
