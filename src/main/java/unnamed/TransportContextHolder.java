package unnamed;

/**
 * The holder of a transport context, as crash reporting's report queue keeps it.
 */
public class TransportContextHolder {
    public TransportContext transportContext;

    public TransportContextHolder() {
    }
}
