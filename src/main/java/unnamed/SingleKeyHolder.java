/*
 * Binding that only carries a single Key. keys() returns a new one-element array holding it, while
 * resolve, outcome and apply each throw IllegalStateException, so its key is the only thing
 * callers can use.
 */
package unnamed;

public final class SingleKeyHolder implements Binding {
    public final Key key;

    public SingleKeyHolder(Key key) {
        this.key = key;
    }

    @Override
    public final Object resolve(Scope scope) {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final Key[] keys() {
        return new Key[] { this.key };
    }

    @Override
    public final Outcome outcome() {
        throw new IllegalStateException("unsupported");
    }

    @Override
    public final void apply(Session session, Object value) {
        throw new IllegalStateException("unsupported");
    }
}
