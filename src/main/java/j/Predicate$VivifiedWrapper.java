/*
 * Adapts a java.util.function.Predicate to the j$.util.function.Predicate interface by keeping it
 * in a field and forwarding each call to it. The and, negate and or methods build the combined
 * predicate on the held object and pass the result back through convert, so chained calls keep
 * returning the j$ type.
 */
package j$.util.function;

public final class Predicate$VivifiedWrapper implements Predicate {
    public final java.util.function.Predicate a;

    public Predicate$VivifiedWrapper(java.util.function.Predicate predicate) {
        this.a = predicate;
    }

    /**
     * Returns null for a null argument and returns the field of a p0 argument instead of stacking
     * another wrapper; any other predicate is wrapped.
     */
    public static Predicate convert(java.util.function.Predicate predicate) {
        if (predicate == null) {
            return null;
        }
        if (predicate instanceof p0) {
            return ((p0) predicate).a;
        }
        return new Predicate$VivifiedWrapper(predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return this.a.test(obj);
    }

    @Override
    public final Predicate and(Predicate predicate) {
        return convert(this.a.and(p0.a(predicate)));
    }

    @Override
    public final Predicate negate() {
        return convert(this.a.negate());
    }

    @Override
    public final Predicate or(Predicate predicate) {
        return convert(this.a.or(p0.a(predicate)));
    }

    /**
     * A wrapper argument is unwrapped first, so two wrappers around the same predicate are equal
     * by that predicate's own equals, consistent with hashCode.
     */
    @Override
    public final boolean equals(Object obj) {
        java.util.function.Predicate predicate = this.a;
        if (obj instanceof Predicate$VivifiedWrapper) {
            obj = ((Predicate$VivifiedWrapper) obj).a;
        }
        return predicate.equals(obj);
    }

    @Override
    public final int hashCode() {
        return this.a.hashCode();
    }
}
