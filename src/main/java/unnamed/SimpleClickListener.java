package unnamed;

import android.content.DialogInterface;

/** The negative button of the report-time page's reset dialog (kind 0): closes the dialog. */
public final class SimpleClickListener implements DialogInterface.OnClickListener {
    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
