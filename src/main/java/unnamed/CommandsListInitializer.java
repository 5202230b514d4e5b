package unnamed;

/** The command queue's first state: nothing loaded yet. */
public final class CommandsListInitializer {
    public static final CommandsListState INSTANCE = CommandsListState.Idle.INSTANCE;

    private CommandsListInitializer() {
    }
}
