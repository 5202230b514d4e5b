/*
 * Error subclass, so catch blocks written for Exception do not stop it; it carries a message and
 * an optional cause.
 */
package unnamed;

public final class FatalError extends Error {
    public FatalError(
            String message
    ) {
        super(message);
    }

    public FatalError(
            String message,
            Throwable cause
    ) {
        super(message, cause);
    }
}
