package unnamed;

import android.view.View;

import py.com.globalsat.mobiletracking.ui.alert.AlertRecentTripActivity;

/**
 * Action of the recent-trip screen's error snackbar: kind 1 (retry, after a failed load) loads the
 * trip again; kind 2 (accept, after a connection error) only closes the snackbar.
 */
public final class RecentTripSnackbarAction implements View.OnClickListener {
    public final AlertRecentTripActivity activity;
    public final int kind;

    public RecentTripSnackbarAction(AlertRecentTripActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.fetchTrackedData();
        }
    }
}
