package unnamed;

import androidx.lifecycle.DispatchQueue;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleController;
import kotlinx.coroutines.Job;

/**
 * Lifecycle's LifecycleController (internal to Kotlin callers): pauses the dispatch queue while the
 * lifecycle is below STARTED, resumes it above, and cancels the parent job when the lifecycle is
 * destroyed; finish stops watching.
 */
public final class StateController {
    private final LifecycleController controller;

    public StateController(Lifecycle lifecycle, Object queue, Job parent) {
        controller = new LifecycleController(lifecycle, Lifecycle.State.STARTED, (DispatchQueue) queue, parent);
    }

    public void finish() {
        controller.finish();
    }
}
