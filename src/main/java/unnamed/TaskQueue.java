package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Crash reporting's worker: runs the submitted runnables one at a time, in the order submitted, on
 * its own background thread. The returned Future tells when a runnable has run.
 */
public class TaskQueue {
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "crash-worker");
        // A daemon thread, so an idle worker never keeps the process alive
        thread.setDaemon(true);
        return thread;
    });

    public final Future<?> submit(Runnable runnable) {
        return executor.submit(runnable);
    }
}
