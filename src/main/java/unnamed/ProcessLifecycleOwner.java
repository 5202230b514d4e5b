/*
 * A process-wide LifecycleOwner singleton that counts resumed activities and drives its
 * LifecycleRegistry from that count. A resume only matters when the count goes from 0 to 1. The
 * first such resume dispatches ON_RESUME, and later ones cancel the pending delayed-pause runnable
 * on the handler.
 */
package unnamed;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    @Override
    public final LifecycleRegistry getLifecycle() {
        return this.lifecycleRegistry;
    }

    public final void activityResumed() {
        // The count is raised before the test, so only the 0-to-1 transition runs the body.
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        if (i == 1) {
            if (this.firstResume) {
                this.lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
                this.firstResume = false;
            } else {
                Handler handler = this.handler;
                // handler must be assigned before any resume after the first, because this branch
                // uses it.
                NullChecks.checkNotNull((Object) handler);
                handler.removeCallbacks(this.delayedPauseRunnable);
            }
        }
    }

    public Handler handler;
    public int startedCount;
    public int resumedCount;
    /**
     * Starts true so that the first 0-to-1 resume dispatches ON_RESUME instead of cancelling a
     * pause.
     */
    public boolean firstResume = true;
    public boolean pendingPause = true;

    public final LifecycleRegistry lifecycleRegistry;
    public final IndexedRunnable delayedPauseRunnable;
    public final DataHolder initializationListener;

    public ProcessLifecycleOwner() {

        this.lifecycleRegistry = new LifecycleRegistry(this);
        this.delayedPauseRunnable = new IndexedRunnable(11, this);
        this.initializationListener = new DataHolder(this);

    }
}
