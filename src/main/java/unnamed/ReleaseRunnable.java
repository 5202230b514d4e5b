package unnamed;

/**
 * Releases a part of the player on that part's own handler. Kind 7, the only one the player posts, is
 * the analytics collector.
 */
public final class ReleaseRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ReleaseRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((AnalyticsCollector) target).release();
    }
}
