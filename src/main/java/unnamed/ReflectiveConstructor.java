/*
 * Adds no behaviour of its own. It passes the class to BaseConstructor, which may throw
 * NoSuchMethodException.
 */
package unnamed;

public final class ReflectiveConstructor extends BaseConstructor {
    public ReflectiveConstructor(Class cls) throws NoSuchMethodException {
        super(cls);
    }
}
