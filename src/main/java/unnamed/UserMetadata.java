package unnamed;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * Crash reporting's user metadata: userId holds the user id, marked while the change is not yet
 * persisted; workers holds the workers that persist it.
 */
public final class UserMetadata {
    public final CrashWorkers workers;
    public final AtomicMarkableReference<String> userId = new AtomicMarkableReference<>(null, false);

    public UserMetadata(CrashWorkers workers) {
        this.workers = workers;
    }
}
