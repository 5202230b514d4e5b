package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * Serial executor: tasks wait in order, and a() hands the next one to the executor once the one
 * before it has finished.
 */
public final class z3 {
    public final Queue<Runnable> tasks = new ArrayDeque<>();
    public final Executor executor;

    public z3(Executor executor) {
        this.executor = executor;
    }

    public final synchronized void a() {
        Runnable next = tasks.poll();
        if (next != null) {
            executor.execute(next);
        }
    }
}
