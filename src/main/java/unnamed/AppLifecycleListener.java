package unnamed;

/**
 * Listener added to the app's lifecycle listeners; kind tells which listener it is.
 */
public final class AppLifecycleListener {
    public final int kind;

    public AppLifecycleListener(int kind) {
        this.kind = kind;
    }
}
