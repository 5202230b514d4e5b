/*
 * Adapts a TaskQueue to Executor: each execute call passes the runnable straight to the queue's
 * submit.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A crash-reporting worker seen as an Executor.
 */
public final class ExecutorHolder implements Executor {
    public final TaskQueue worker;

    public ExecutorHolder(TaskQueue worker) {
        this.worker = worker;
    }

    @Override
    public void execute(Runnable runnable) {
        worker.submit(runnable);
    }
}
