/*
 * Forwards one lifecycle event to a stored observer while keeping currentState in step. During
 * dispatch, currentState holds the lower of the event's target state and the prior state; after
 * dispatch it holds the target state.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEventHandler {

    public Lifecycle.State currentState;
    public LifecycleEventObserver observer;

    public final void handleLifecycleEvent(LifecycleOwner fragment, Lifecycle.Event event) {
        Lifecycle.State targetState = event.getTargetState();
        Lifecycle.State state1 = this.currentState;
        NullChecks.checkParameterIsNotNull(state1, "state1");
        // Lifecycle.State values compare by enum order. For example, a prior state of RESUMED with
        // ON_PAUSE, whose target is STARTED, gives STARTED during dispatch.
        this.currentState = targetState.compareTo(state1) < 0 ? targetState : state1;
        observer.onStateChanged(fragment, event);
        this.currentState = targetState;
    }
}
