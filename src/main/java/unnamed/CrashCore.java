package unnamed;

/**
 * Crash reporting's core: its workers and its controller.
 */
public final class CrashCore {
    public final CrashWorkers workers = new CrashWorkers();
    public final CrashController controller = new CrashController(new UserMetadata(workers));
}
