package unnamed;

/** The command detail's first state: loading. */
public final class CommandViewInitializer {
    public static final CommandViewState INSTANCE = CommandViewState.Loading.INSTANCE;

    private CommandViewInitializer() {
    }
}
