/*
 * Lists three policies named DEFAULT, SIGNED and FIXED.
 */
package unnamed;

public enum SignPolicy { DEFAULT, SIGNED, FIXED }
