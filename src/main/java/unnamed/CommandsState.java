package unnamed;

/** The command queue's loading state, as the delete dialog sets it. */
public final class CommandsState {
    public static final CommandsListState LOADING = CommandsListState.Loading.INSTANCE;

    private CommandsState() {
    }
}
