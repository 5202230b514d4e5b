package unnamed;

/**
 * A service task; q is the worker its callbacks are posted to.
 */
public class se {
    public final Ah q;

    public se(Ah q) {
        this.q = q;
    }
}
