package unnamed;

/**
 * Listens for touches on a spinner and forwards those touches to a
 * {@link DropdownAdapter} if appropriate.
 */
public final class SpinnerForwardingListener extends AbstractTouchDismissListener {

    /** The target view. */
    public final CompatSpinner spinner;

    public final DropdownAdapter popup;

    /**
     * The touch source goes to the superclass, while the spinner given as the first argument is
     * the one whose popup is shown.
     */
    public SpinnerForwardingListener(CompatSpinner spinner, CompatSpinner src, DropdownAdapter p) {
        super(src);
        this.spinner = spinner;
        this.popup = p;
    }

    @Override
    public final PopupHandle getPopup() {
        return popup;
    }

    @Override
    public final boolean startForwarding() {
        // Show the popup if it is not already showing.
        if (!spinner.getInternalPopup().isShowing()) {
            spinner.popupHelper.update(
                    spinner.getTextDirection(),
                    spinner.getTextAlignment());
        }
        return true;
    }
}
