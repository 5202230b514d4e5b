package unnamed;

/**
 * A value held with a kind that tells what it is.
 */
public final class TaggedHolder {
    public final Object payload;
    public final int kind;

    public TaggedHolder(Object payload, int kind) {
        this.payload = payload;
        this.kind = kind;
    }
}
