package unnamed;

import android.content.DialogInterface;

/** The dismiss listener of the driver form's confirmation (kind 3): nothing more to do. */
public final class DialogCallback implements DialogInterface.OnDismissListener {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
