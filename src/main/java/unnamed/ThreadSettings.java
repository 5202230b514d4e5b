package unnamed;

import android.os.StrictMode;

/**
 * Settings of a worker thread: its priority and, when not null, its StrictMode policy, both
 * applied on the thread before its runnable runs.
 */
public final class ThreadSettings {
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;

    public ThreadSettings(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }
}
