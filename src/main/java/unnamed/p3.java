package unnamed;

/**
 * A service task (see se).
 */
public final class p3 extends se {
    public p3(Ah q) {
        super(q);
    }
}
