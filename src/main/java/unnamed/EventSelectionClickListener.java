package unnamed;

import android.view.View;

/**
 * Buttons of the stop-event selection dialog: kind 0 cancels, kind 1 confirms. The chosen events
 * are already in the activity's view model, so both close the dialog.
 */
public final class EventSelectionClickListener implements View.OnClickListener {
    public final EventSelectionDialogFragment dialog;
    public final int kind;

    public EventSelectionClickListener(EventSelectionDialogFragment dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
