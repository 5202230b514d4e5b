/*
 * Stateless singleton with no members, usable only as a marker compared by identity.
 */
package unnamed;

public final class Sentinel {

    public static final Sentinel INSTANCE = new Sentinel();
}
