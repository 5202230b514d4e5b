package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListActivity;
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListFragment;
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListViewModel;

/**
 * Receiver of the "refresh-alerts" broadcast that the messaging service sends when an alert
 * arrives: the alerts list reloads (kind 0 AlertsListActivity, 1 AlertsListFragment).
 */
public final class RefreshReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object host;

    public RefreshReceiver(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (kind == 0) {
            AlertsListViewModel viewModel = (AlertsListViewModel) ((AlertsListActivity) host).viewModel.getValue();
            viewModel.loadAlerts(viewModel.targetsStorage.selectedTarget);
        } else {
            ((AlertsListFragment) host).refreshAlerts();
        }
    }
}
