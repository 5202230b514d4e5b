package unnamed;

import android.content.DialogInterface;

/**
 * The dialogs' "no" and dismiss handlers: kind 0 the negative button (closes the dialog), kind 1 the
 * send-command dialog's dismissal (nothing more to do).
 */
public final class DismissAction implements DialogInterface.OnClickListener, DialogInterface.OnDismissListener {
    public final int kind;

    public DismissAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }
}
