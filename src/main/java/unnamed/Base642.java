/*
 * Builds the standard Base64 alphabet as a byte array once, when the class loads, and exposes it
 * as ALPHABET.
 */
package unnamed;

public abstract class Base642
{
    public static final byte[] ALPHABET;
    
    static {
        final da alphabet_PEM = da.t;
        ALPHABET = sm.o("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").q;
        sm.o("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
