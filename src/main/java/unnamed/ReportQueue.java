package unnamed;

/**
 * Crash reporting's report queue; transportHolder holds its transport context.
 */
public final class ReportQueue {
    public final TransportContextHolder transportHolder;

    public ReportQueue(TransportContextHolder transportHolder) {
        this.transportHolder = transportHolder;
    }
}
