package unnamed;

import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListActivity;
import kotlin.jvm.internal.Lambda;

public final class AlertsListProvider extends Lambda implements Ds {
    public final int index;
    public final AlertsListActivity activity;

    public AlertsListProvider(AlertsListActivity activity, int id) {
        this.index = id;
        this.activity = activity;
        super(0);
    }

    @Override
    public final Object a() {
        // Any index other than 0 or 1 goes to f(), so an unknown index never fails.
        switch (this.index) {
            case 0:
                return this.activity.e();
            case 1:
                return this.activity.g();
            default:
                return this.activity.f();
        }
    }
}
