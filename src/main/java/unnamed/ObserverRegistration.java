package unnamed;

/**
 * A listener registered with the observer of a directory path.
 */
public final class ObserverRegistration {
    public final String path;
    public final FileEventCallback listener;

    public ObserverRegistration(String path, FileEventCallback listener) {
        this.path = path;
        this.listener = listener;
    }
}
