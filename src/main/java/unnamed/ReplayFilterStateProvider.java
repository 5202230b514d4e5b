/*
 * Supplies one of three values from the activity, chosen by index: its default ViewModel factory
 * (0), its ViewModel store (1), or its default creation extras (any other). The order differs from
 * the refuel provider, so indices don't carry over between the two.
 */
package unnamed;

import py.com.globalsat.mobiletracking.ui.replay.ReplayFilterActivity;
import kotlin.jvm.internal.Lambda;

public final class ReplayFilterStateProvider<T> extends Lambda<T> implements ValueSupplier<T> {
    public final int $case;
    public final ReplayFilterActivity activity;

    public ReplayFilterStateProvider(ReplayFilterActivity replayFilterActivity, int i) {
        super(0);
        this.$case = i;
        this.activity = replayFilterActivity;
    }

    @Override
    public final Object supply() {
        switch (this.$case) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
