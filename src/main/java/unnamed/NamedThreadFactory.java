/*
 * Makes threads that all share the single name given at construction.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String exception;

    public final boolean closed;

    public NamedThreadFactory(String name, boolean markState) {
        this.exception = name;
        this.closed = markState;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, exception);
        // The second constructor argument chooses whether the threads are daemons, and daemon
        // threads do not keep the JVM running.
        thread.setDaemon(closed);
        return thread;
    }
}
