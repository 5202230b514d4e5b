package unnamed;

/**
 * Wall clock of the sessions code.
 */
public final class TimeProvider {
    public Time currentTime() {
        return new Time(System.currentTimeMillis() / 1000L);
    }

    /** A moment, in whole seconds. */
    public static final class Time {
        public final long seconds;

        public Time(long seconds) {
            this.seconds = seconds;
        }
    }
}
