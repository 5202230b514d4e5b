package unnamed;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Sequential runner: runnables are offered to queue, and drain() runs the queued ones in order until the
 * queue is empty. One drain runs at a time.
 */
public final class SequentialRunner {
    public final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public final synchronized void drain() {
        Runnable runnable;
        while ((runnable = queue.poll()) != null) {
            runnable.run();
        }
    }
}
