package unnamed;

/** The events state before the first load. */
public final class EventInitializer {
    public static final EventsState INITIAL = EventsState.Idle.INSTANCE;

    private EventInitializer() {
    }
}
