/*
 * An ax subclass that only passes its string to the parent constructor.
 */
package unnamed;

public final class ValidationError extends ax
{
    public ValidationError(final String s) {
        super(s);
    }
}
