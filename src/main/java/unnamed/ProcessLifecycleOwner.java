package unnamed;

import android.os.Handler;

public final class ProcessLifecycleOwner implements LifecycleProvider {
    public static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    @Override
    public final LifecycleTracker getLifecycle() {
        return this.lifecycleRegistry;
    }

    public final void activityResumed() {
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        // Only the first resumed activity acts. The very first resume dispatches ON_RESUME
        // directly. Later ones cancel the pending delayed-pause callback instead, so handler must
        // be set before then.
        if (i == 1) {
            if (this.firstResume) {
                this.lifecycleRegistry.handleLifecycleEvent(LifecycleEvent.ON_RESUME);
                this.firstResume = false;
            } else {
                Handler handler = this.handler;
                NullChecks.checkNotNull((Object) handler);
                handler.removeCallbacks(this.delayedPauseRunnable);
            }
        }
    }

    public Handler handler;
    public int startedCount;
    public int resumedCount;
    public boolean firstResume = true;
    public boolean pendingPause = true;

    public final LifecycleTracker lifecycleRegistry;
    public final IndexedRunnable delayedPauseRunnable;
    public final DataHolder initializationListener;

    public ProcessLifecycleOwner() {

        this.lifecycleRegistry = new LifecycleTracker(this);
        this.delayedPauseRunnable = new IndexedRunnable(11, this);
        this.initializationListener = new DataHolder(this);

    }
}
