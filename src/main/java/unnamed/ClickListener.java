package unnamed;

import android.view.View;

import py.com.globalsat.mobiletracking.ui.alertsmaintenance.AlertsMaintenanceActivity;

/**
 * The buttons of the km-alerts screen: kinds 0 to 3 save a limit (oil, revision, tire, distance),
 * 4 to 7 reset the same alerts.
 */
public final class ClickListener implements View.OnClickListener {
    public final AlertsMaintenanceActivity activity;
    public final int kind;

    public ClickListener(AlertsMaintenanceActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind < 4) {
            activity.onAlertTypeClick(view);
        } else {
            activity.onSecondaryAlertTypeClick(view);
        }
    }
}
