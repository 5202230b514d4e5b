package unnamed;

/** The state set before each load of the command queue. */
public final class CommandsListReset {
    public static final CommandsListState INSTANCE = CommandsListState.Loading.INSTANCE;

    private CommandsListReset() {
    }
}
