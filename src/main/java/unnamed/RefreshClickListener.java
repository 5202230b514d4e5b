package unnamed;

import android.view.View;

import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListFragment;

/** The refresh button of the alerts list (kind 0): reloads the alerts. */
public final class RefreshClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertsListFragment fragment;

    public RefreshClickListener(int kind, AlertsListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.refreshAlerts();
    }
}
