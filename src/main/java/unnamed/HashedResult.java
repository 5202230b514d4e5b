package unnamed;

/** A loaded value with its hash (0 for null) and the request code it answers. */
public final class HashedResult {
    public final int hash;
    public final int code;
    public final Object data;

    public HashedResult(int hash, int code, Object data) {
        this.hash = hash;
        this.code = code;
        this.data = data;
    }
}
