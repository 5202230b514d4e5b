package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app as the sessions code sees it: its lifecycle listeners, and whether it was deleted.
 */
public final class FirebaseApp {
    public final List<AppLifecycleListener> lifecycleListeners = new CopyOnWriteArrayList<>();
    public volatile boolean deleted;

    public void checkNotDeleted() {
        if (deleted) {
            throw new IllegalStateException("FirebaseApp was deleted");
        }
    }
}
