/*
 * Two distinct shared ModeBase instances with no state of their own, told apart only by identity.
 */
package unnamed;

public final class ModeConstants extends ModeBase {

    public static final ModeConstants DEFAULT = new ModeConstants();
    public static final ModeConstants ALTERNATE = new ModeConstants();
}
