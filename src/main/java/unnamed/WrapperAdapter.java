/*
 * Passes the ContextDelegate straight to ContextWrapperBase and adds no behaviour of its own.
 */
package unnamed;

public final class WrapperAdapter extends ContextWrapperBase {
    public WrapperAdapter(ContextDelegate contextDelegate) {
        super(contextDelegate);
    }
}
