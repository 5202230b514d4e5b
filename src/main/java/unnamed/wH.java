package unnamed;

/**
 * A provider set later: until then b is the empty provider d, and a is the handler waiting for it.
 */
public final class wH {
    /** The empty provider: gives null. */
    public static final lK d = () -> null;

    public Uj a;
    public volatile lK b;

    public wH(Uj handler, lK provider) {
        this.a = handler;
        this.b = provider;
    }
}
