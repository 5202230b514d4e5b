/*
 * Checked exception that carries an int code and no message or cause.
 */
package unnamed;

public final class StatusException extends Exception {
    public final int code;

    public StatusException(final int code) {
        this.code = code;
    }
}
