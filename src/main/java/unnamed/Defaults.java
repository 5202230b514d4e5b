package unnamed;

public abstract class Defaults {
    /**
     * DEFAULT always refers to Bj.t; it is read once, when the class loads.
     */
    public static final Bj DEFAULT = Bj.t;

    static {
        // Reading the field makes kZ initialize together with this class.
        int ignored = kZ.s;
    }
}
