// Stand-in for crash reporting (Firebase Crashlytics' FirebaseCrashlytics): Google's servers are not
// reachable here, so nothing is sent; the core keeps the open session, the user id and the
// non-fatal events in memory on this device.
package unnamed;

import java.util.UUID;

public final class CrashReporter {
    private static final CrashReporter INSTANCE = new CrashReporter();

    public final CrashCore core = new CrashCore();
    public final CrashWorkers executor = core.workers;
    public final CrashController reportsController = core.controller;
    public final SettingsLoader settingsProvider = new SettingsLoader();
    private volatile boolean initialized;

    public static CrashReporter getInstance() {
        return INSTANCE;
    }

    /** Starts crash reporting unless init() has run. */
    public static void ensureInitialized(CrashReporter reporter) {
        if (!reporter.initialized) {
            reporter.init();
        }
    }

    /** Starts crash reporting: opens a new session on the common worker. */
    public void init() {
        initialized = true;
        String sessionId = UUID.randomUUID().toString().replace("-", "");
        core.workers.commonWorker.submit(() -> core.controller.openSession(sessionId, Boolean.FALSE));
    }
}
