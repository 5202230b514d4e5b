/*
 * Handles a click in WaypointSelectionDialogFragment: kind 0 empties the FilterViewModel selection
 * and then dismisses the dialog, and any other kind only dismisses it.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ClearClickListener implements View.OnClickListener {
    public final int kind;
    public final WaypointSelectionDialogFragment owner;

    public ClearClickListener(WaypointSelectionDialogFragment waypointSelectionDialogFragment, int kind) {
        this.kind = kind;
        this.owner = waypointSelectionDialogFragment;
    }

    @Override
    public final void onClick(final View view) {
        // The selection is given a new empty ArrayList through setValue rather than being emptied
        // in place, so its holder receives a new value.
        switch (this.kind) {
            case 0: {
                // Clear the selection before closing the dialog
                WaypointSelectionDialogFragment waypointSelectionDialogFragment = this.owner;
                ((FilterViewModel) waypointSelectionDialogFragment.viewModelLazy.getValue()).selection.setValue(new ArrayList<>());
                waypointSelectionDialogFragment.dismiss();
                return;
            }
            // Any kind other than 0 closes the dialog and leaves the selection as it was.
            default: {
                this.owner.dismiss();
                return;
            }
        }
    }
}
