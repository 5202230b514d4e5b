package unnamed;

import android.os.Build;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

public abstract class ExecutorUtils {

    public static void shutdownIfNeeded(fk executorService) {
        // Above API 23 the common ForkJoinPool is shared by the whole process and is never shut
        // down here.
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        if (executorService.q.isTerminated()) {
            return;
        }
        executorService.shutdown();
        throw null;
    }

    public static void shutdownAndAwait(sI executorService) {
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = executorService.isTerminated();
        if (terminated) {
            return;
        }
        executorService.shutdown();
        // The first interrupt switches to shutdownNow. Waiting then goes on until the executor
        // terminates, and the interrupt flag is restored at the end.
        boolean interrupted = false;
        while (!terminated) {
            try {
                // Each wait lasts at most one day, but the loop repeats until termination.
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException ignored) {
                if (interrupted) {
                    continue;
                }
                executorService.shutdownNow();
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }

    /**
     * Same rules as shutdownAndAwait, but for any plain ExecutorService.
     */
    public static void shutdownExecutorAndAwait(ExecutorService executorService) {
        if (Build.VERSION.SDK_INT > 23 && executorService == ForkJoinPool.commonPool()) {
            return;
        }
        boolean terminated = executorService.isTerminated();
        if (terminated) {
            return;
        }
        executorService.shutdown();
        boolean interrupted = false;
        while (!terminated) {
            try {
                terminated = executorService.awaitTermination(1L, TimeUnit.DAYS);
            } catch (InterruptedException ignored) {
                if (interrupted) {
                    continue;
                }
                executorService.shutdownNow();
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
