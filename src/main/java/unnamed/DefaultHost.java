/*
 * Concrete HostBase that adds no members of its own.
 */
package unnamed;

public final class DefaultHost extends HostBase {}
