package unnamed;

import android.os.StrictMode;

/**
 * Settings of a worker thread: its priority c and, when not null, the StrictMode policy d, both
 * applied on the thread before its runnable runs.
 */
public final class Mh {
    public final int c;
    public final StrictMode.ThreadPolicy d;

    public Mh(int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.c = priority;
        this.d = threadPolicy;
    }
}
