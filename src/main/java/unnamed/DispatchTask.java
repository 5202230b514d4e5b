/*
 * Delayed task that, when run, hands its DispatchRequest to the ServiceRegistry. The constructor
 * fills the inherited scheduledAt with the given time and sets index to -1, and toString appends
 * the dispatcher to the base description.
 */
package unnamed;

public final class DispatchTask extends DelayedTaskBase {
    public final DispatchRequest request;
    public final ServiceRegistry dispatcher;

    public DispatchTask(
            DispatchRequest request,
            long when,
            ServiceRegistry dispatcher
    ) {
        this.request = request;
        scheduledAt = when;
        index = -1;
        this.dispatcher = dispatcher;
    }

    @Override
    public final void run() {
        dispatcher.dispatch(request);
    }

    @Override
    public final String toString() {
        return super.toString() + dispatcher;
    }
}
