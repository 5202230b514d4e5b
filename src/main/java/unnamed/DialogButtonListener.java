package unnamed;

import android.view.View;

/** The close button of the trip summary dialog (kind 8): dismisses it. */
public final class DialogButtonListener implements View.OnClickListener {
    public final int kind;
    public final TripSummaryDialogFragment dialog;

    public DialogButtonListener(int kind, TripSummaryDialogFragment dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
