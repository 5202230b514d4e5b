/*
 * Exposes an int constant of zero, assigned in a static initializer.
 */
package unnamed;

public abstract class ThreadLocalHolder {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new ThreadLocal<>();
    }

}
