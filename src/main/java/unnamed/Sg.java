package unnamed;

/**
 * Crash reporting's core: its workers and its controller g.
 */
public final class Sg {
    public final L4 workers = new L4();
    public final Mg g = new Mg(new zp(workers));
}
