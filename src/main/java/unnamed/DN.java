package unnamed;

/**
 * Crash reporting's report queue; h holds its transport context (in h.s).
 */
public final class DN {
    public final F0 h;

    public DN(F0 h) {
        this.h = h;
    }
}
