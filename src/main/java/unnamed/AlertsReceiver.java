package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import py.com.globalsat.mobiletracking.ui.map.MapActivity;

/**
 * The "refresh-alerts" broadcast (sent when an alert arrives): case 4, the map, reloads its data
 * (the unviewed alerts count).
 */
public final class AlertsReceiver extends BroadcastReceiver {
    public final int caseId;
    public final Object owner;

    public AlertsReceiver(int caseId, Object owner) {
        this.caseId = caseId;
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ((MapActivity) owner).loadData();
    }
}
