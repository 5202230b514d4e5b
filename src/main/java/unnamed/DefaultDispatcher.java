/*
 * Holds one shared DefaultDispatcher in INSTANCE and adds nothing to DispatcherBase.
 */
package unnamed;

public final class DefaultDispatcher extends DispatcherBase {
    public static final DefaultDispatcher INSTANCE = new DefaultDispatcher();
}
