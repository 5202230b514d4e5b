package unnamed;

public final class LifecycleEventHandler {

    public LifecycleState currentState;
    public EventObserver observer;

    /**
     * While the observer runs, currentState is the lower of the old and target states. Afterwards
     * it is the target.
     */
    public final void handleLifecycleEvent(FragmentView fragment, LifecycleEvent event) {
        LifecycleState targetState = event.getTargetState();
        LifecycleState state1 = this.currentState;
        // currentState must be non-null before the first event.
        NullChecks.checkParameterIsNotNull(state1, "state1");
        this.currentState = targetState.compareTo(state1) < 0 ? targetState : state1;
        observer.onEvent(fragment, event);
        this.currentState = targetState;
    }
}
