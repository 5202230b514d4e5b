/*
 * Supplies view-model pieces from an AlertsListActivity as a zero-argument Kotlin function. The
 * index fixed at construction picks the piece, and each invoke reads it from the activity again
 * rather than caching it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import py.com.globalsat.mobiletracking.ui.alertslist.AlertsListActivity;
import kotlin.jvm.internal.Lambda;

public final class AlertsListProvider extends Lambda implements Function0 {
    public final int index;
    public final AlertsListActivity activity;

    public AlertsListProvider(AlertsListActivity activity, int id) {
        // Arity 0 matches Function0.
        super(0);
        this.index = id;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // 0 the factory, 1 the store; any other index gives the creation extras, so it never fails.
        switch (this.index) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
