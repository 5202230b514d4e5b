/*
 * Abstract extension of DefaultsBase that adds one shared constant, DEFAULT_MODE, equal to zero.
 */
package unnamed;

public abstract class DefaultsHolder extends DefaultsBase {

    public static final int DEFAULT_MODE = 0;
}
