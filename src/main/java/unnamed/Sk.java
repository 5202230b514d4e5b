package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Sequential runner: runnables are offered to d, and a() runs the queued ones in order until the
 * queue is empty. One drain runs at a time.
 */
public final class Sk {
    public final Queue<Runnable> d = new ConcurrentLinkedQueue<>();

    public final synchronized void a() {
        Runnable runnable;
        while ((runnable = d.poll()) != null) {
            runnable.run();
        }
    }
}
